/*
 * Row holder for WallpaperAdapter. It finds the image and download views once and keeps the
 * adapter, so bind can load a wallpaper's thumbnail itself.
 */
package com.ixmenex.wallhub.Utils;

import android.support.v7.widget.ex;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.ixmenex.wallhub.free.R;

public class WallpaperViewHolder extends ex {
    ImageView networkImage, downloadButton;
    final WallpaperAdapter adapter;

    public WallpaperViewHolder(final WallpaperAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        networkImage = (ImageView) itemView.findViewById(R.id.networkImageView);
        downloadButton = (ImageView) itemView.findViewById(R.id.download);
    }

    public void bind(final Wallpaper wallpaper) {
        // Sends the thumbnail URL, with the adapter's context, through the Glide call chain to a
        // WallpaperImageTarget for this holder. A new target is made on every bind.
        g_2.b(adapter.context).a(wallpaper.getThumbUrl()).d().a(new WallpaperImageTarget(this,networkImage));
    }
}
