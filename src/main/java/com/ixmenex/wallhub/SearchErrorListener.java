/*
 * Hides SearchActivity's loading indicator on any request error, without retrying or showing a
 * message.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.free.R;

class SearchErrorListener implements com.a.a.u {

    final SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        activity.findViewById(R.id.avloadingIndicatorView).setVisibility(View.GONE);
    }
}
