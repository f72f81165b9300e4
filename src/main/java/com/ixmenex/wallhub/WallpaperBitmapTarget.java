/*
 * Image-loading target for the full-size wallpaper: when a() receives the bitmap it stores it in
 * fullBitmap, shows it in fullImageView, hides the loading indicator and reveals the toolbar.
 */
package com.ixmenex.wallhub;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixmenex.wallhub.free.R;

class WallpaperBitmapTarget extends com.bumptech.glide.g.b.b<Bitmap> {

    final WallpaperActivity activity;

    WallpaperBitmapTarget(WallpaperActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    protected void a(Bitmap result) {
        // fullBitmap is the bitmap WallpaperSetterRunnable later sets as the device wallpaper.
        activity.fullBitmap = result;
        activity.fullImageView.setImageBitmap(activity.fullBitmap);
        activity.findViewById(R.id.avloadingIndicatorView).setVisibility(View.GONE);
        activity.findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
    }
}
