/*
 * Opens the store page of the paid edition with an ACTION_VIEW intent started from the main
 * activity each time the view is clicked.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GoProClickListener implements View.OnClickListener {

    final MainActivity activity;

    GoProClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.ixmenex.wallhub.pro")));
    }
}
