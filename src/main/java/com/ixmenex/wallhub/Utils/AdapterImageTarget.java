/*
 * Image target used by DownloadAdapter rows. When it is given a bitmap, it shows that bitmap in
 * the row's networkImage, reaching the view through the holder.
 */
package com.ixmenex.wallhub.Utils;

import android.graphics.Bitmap;
import android.support.v7.widget.ex;
import android.widget.ImageView;

class AdapterImageTarget extends com.bumptech.glide.g.b.b<Bitmap> {

    final DownloadAdapter adapter;
    final ex holder;

    AdapterImageTarget(final DownloadAdapter adapter, final ImageView imageView, final ex holder) {
        super(imageView);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The holder is cast to ImageViewHolder, which is the only holder type DownloadAdapter
     * creates.
     */
    protected void a(final Bitmap bitmap) {
        ((ImageViewHolder) this.holder).networkImage.setImageBitmap(bitmap);
    }
}
