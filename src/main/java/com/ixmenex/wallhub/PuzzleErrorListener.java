/*
 * Error handler for PuzzleActivity: only an error of class y hides the loading indicator; any
 * other error leaves it visible.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.free.R;

class PuzzleErrorListener implements com.a.a.u {

    final PuzzleActivity activity;

    PuzzleErrorListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        if (volleyError instanceof com.a.a.y) {
            activity.findViewById(R.id.avloadingIndicatorView).setVisibility(View.GONE);
        }
    }
}
