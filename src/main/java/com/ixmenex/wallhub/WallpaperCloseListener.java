/*
 * Click handler that finishes WallpaperActivity when its view is clicked.
 */
package com.ixmenex.wallhub;

import android.view.View;

class WallpaperCloseListener implements View.OnClickListener {

    final WallpaperActivity activity;

    WallpaperCloseListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
