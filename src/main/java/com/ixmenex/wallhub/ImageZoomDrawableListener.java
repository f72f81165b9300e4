/*
 * Empty callback for the image-zoom library: it keeps the WallpaperActivity it was built for and
 * does nothing with the drawable it receives.
 */
package com.ixmenex.wallhub;

import android.graphics.drawable.Drawable;

class ImageZoomDrawableListener implements it.sephiroth.android.library.imagezoom.k {

    final WallpaperActivity activity;

    ImageZoomDrawableListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Drawable d) {
    }
}
