/*
 * Adapter over a list of Wallpaper objects with a mode flag. Each row is inflated from list_item
 * into a WallpaperViewHolder, which loads its own thumbnail in bind. Binding also attaches a
 * WallhavenDownloadListener to the download button and a WallpaperClickListener to the image. The
 * click listener reads mode, context and the list back from this adapter. hasPermission is the
 * check the download listener runs before it enqueues with the DownloadManager fetched in the
 * constructor.
 */
package com.ixmenex.wallhub.Utils;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.dy;
import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.g_2;
import com.ixmenex.wallhub.free.R;

import java.util.ArrayList;

/**
 * Core adapter class which fills wallpapers. <br>
 * Opens either the wallpaper screen or the puzzle game, depending on the mode.
 */
public class WallpaperAdapter extends dy<ex> {
    ArrayList<Wallpaper> wallpapers;
    //0 --> normal 1 --> puzzle
    int mode;
    DownloadManager downloadManager;
    Context context;
    private LayoutInflater inflater;

    public WallpaperAdapter(Context context, ArrayList<Wallpaper> wallpapers, int mode) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.wallpapers = wallpapers;
        // mode is stored as given. Any value other than 0 leads to the puzzle screen when an image
        // is clicked.
        this.mode = mode;
    }

    @Override
    public int a() {
        return wallpapers.size();
    }

    public long b(int i) {
        // Wallpaper has no hashCode override, so this is the identity hash of the list entry.
        return wallpapers.get(i).hashCode();
    }

    @Override
    public ex a(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.list_item, viewGroup, false);
        // The holder keeps this adapter so that bind can take the context from it.
        return new WallpaperViewHolder(this, view);
    }

    @Override
    public void a(ex holder, int position) {
        // Only WallpaperViewHolder rows are bound, and they are the only kind created above.
        if (holder instanceof WallpaperViewHolder) {
            Wallpaper wallpaper = wallpapers.get(position);
            ((WallpaperViewHolder) holder).bind(wallpaper);
            ((WallpaperViewHolder) holder).downloadButton.setOnClickListener(new WallhavenDownloadListener(this, wallpaper));
            ((WallpaperViewHolder) holder).networkImage.setOnClickListener(new WallpaperClickListener(this, holder, position));
        }
    }

    @Override
    public void a(ex holder) {
        super.a(holder);
        if (holder instanceof WallpaperViewHolder) {
            // Only wallpaper rows have an image view to pass to g_2.a.
            g_2.a(((WallpaperViewHolder) holder).networkImage);
        }
    }

    private boolean isAboveApi22() {
        // LOLLIPOP_MR1 is API 22, so this returns false on 22 and true from 23 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            return true;
        else
            return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean hasPermission(String permissionToCheck) {
        // Below API 23 the result is always true, e.g. SDK 22 returns true. From 23 on, it asks
        // the context. The annotation is needed because Context.checkSelfPermission exists only
        // from API 23.
        return !isAboveApi22() || context.checkSelfPermission(permissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }
}
