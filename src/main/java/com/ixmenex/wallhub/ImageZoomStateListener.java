/*
 * Another empty image-zoom callback; invoking a() changes nothing on WallpaperActivity.
 */
package com.ixmenex.wallhub;

class ImageZoomStateListener implements it.sephiroth.android.library.imagezoom.b {

    final WallpaperActivity activity;

    ImageZoomStateListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
