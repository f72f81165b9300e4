/*
 * Image click handler for WallpaperAdapter rows, with the row position fixed when the row was
 * bound. In mode 0 it puts the row's current bitmap, the id and a check value of 0 into an intent
 * for WallpaperActivity. It starts that activity with options built from the clicked view and the
 * name "sharedimage". In any other mode it starts PuzzleGameActivity with only the id.
 */
package com.ixmenex.wallhub.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.ex;
import android.util.Log;
import android.view.View;

import com.ixmenex.wallhub.PuzzleGameActivity;
import com.ixmenex.wallhub.WallpaperActivity;

class WallpaperClickListener implements View.OnClickListener {

    final int position;
    final ex holder;
    final WallpaperAdapter adapter;

    WallpaperClickListener(final WallpaperAdapter adapter, final ex holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(final View view) {
        if (adapter.mode == 0) {
            final Bundle extras = new Bundle();
            // If the image has no drawable, or its drawable is not a BitmapDrawable, the exception
            // is dropped and the bundle stays empty. The screen still opens, just without the
            // "image" extra.
            try {
                extras.putParcelable("image", ((BitmapDrawable) ((WallpaperViewHolder) this.holder).networkImage.getDrawable()).getBitmap());
            } catch (Exception e) {
                //ignore
            }
            final Intent intent = new Intent(this.adapter.context, WallpaperActivity.class);
            intent.putExtras(extras);
            intent.putExtra("check", 0);
            intent.putExtra("id", this.adapter.wallpapers.get(this.position).getId());
            Log.d("wallpaper_id", "" + this.adapter.wallpapers.get(this.position).getId());
            // The adapter's context is cast to Activity, so the adapter must have been given an
            // Activity.
            final android.support.v4.app.i options = android.support.v4.app.i.a((Activity) adapter.context, view, "sharedimage");

            // startActivity with an options Bundle exists only from API 16, so older devices start
            // without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.adapter.context.startActivity(intent, options.a());
            } else {
                this.adapter.context.startActivity(intent);
            }
        } else {
            final Intent intent = new Intent(this.adapter.context, PuzzleGameActivity.class);
            // Puzzle mode sends neither a bitmap nor a "check" extra.
            intent.putExtra("id", this.adapter.wallpapers.get(this.position).getId());
            this.adapter.context.startActivity(intent);

        }
    }
}
