/*
 * Image target created by WallpaperViewHolder.bind. When it is given a bitmap, it sets that bitmap
 * on the holder's networkImage.
 */
package com.ixmenex.wallhub.Utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

class WallpaperImageTarget extends com.bumptech.glide.g.b.b<Bitmap> {

    final WallpaperViewHolder holder;

    WallpaperImageTarget(final WallpaperViewHolder holder, final ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    /**
     * Writes through the holder's field, which is the same view passed to the superclass.
     */
    protected void a(final Bitmap bitmap) {
        holder.networkImage.setImageBitmap(bitmap);
    }
}
