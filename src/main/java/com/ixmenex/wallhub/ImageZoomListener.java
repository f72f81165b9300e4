/*
 * Empty callback for the image-zoom library; when invoked it takes no action on WallpaperActivity.
 */
package com.ixmenex.wallhub;

class ImageZoomListener implements it.sephiroth.android.library.imagezoom.c {

    final WallpaperActivity activity;

    ImageZoomListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
