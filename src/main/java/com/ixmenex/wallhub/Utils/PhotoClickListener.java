/*
 * Opens WallpaperActivity for the wallpaper at a fixed adapter position. The intent carries that
 * wallpaper's URL under "id", a "check" value of 1 and, when it can be read, the bitmap the holder
 * already shows. It also asks for a shared-element transition named "sharedimage" from the clicked
 * view.
 */
package com.ixmenex.wallhub.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.ex;
import android.view.View;

import com.ixmenex.wallhub.WallpaperActivity;

class PhotoClickListener implements View.OnClickListener {

    final int position;
    final ex holder;
    final DownloadAdapter adapter;

    PhotoClickListener(final DownloadAdapter adapter, final ex holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(final View view) {
        final Bundle extras = new Bundle();
        // Any failure here is swallowed, such as a holder that is not an ImageViewHolder or a
        // drawable that is not a BitmapDrawable, and the activity then opens without the image
        // extra.
        try {
            extras.putParcelable("image", ((BitmapDrawable) ((ImageViewHolder) this.holder).networkImage.getDrawable()).getBitmap());
        } catch (Exception e) {
            //ignore
        }
        final Intent intent = new Intent(this.adapter.context, WallpaperActivity.class);
        intent.putExtras(extras);
        intent.putExtra("check", 1);
        intent.putExtra("id", this.adapter.wallpapers.get(this.position).getUrl());
        // The adapter's context must be an Activity, or this cast throws before anything starts.
        final android.support.v4.app.i options = android.support.v4.app.i.a((Activity) adapter.context, view, "sharedimage");
        // The options bundle is only passed from Jelly Bean on; older devices open the screen
        // without the transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.adapter.context.startActivity(intent, options.a());
        } else {
            this.adapter.context.startActivity(intent);
        }
    }
}
