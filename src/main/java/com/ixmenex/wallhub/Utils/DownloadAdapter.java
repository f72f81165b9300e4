/*
 * Adapter over a list of Wallpaper objects, with each row inflated from list_item into an
 * ImageViewHolder. Binding a row sends the thumbnail URL through the Glide call chain to an
 * AdapterImageTarget. It also attaches a DownloadClickListener to the download button and a
 * PhotoClickListener to the image. hasPermission is the check that DownloadClickListener runs
 * before it enqueues with the DownloadManager fetched in the constructor.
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
 * Each item has a download button.
 */
public class DownloadAdapter extends dy<ex> {
    private LayoutInflater inflater;
    DownloadManager downloadManager;
    /**
     * The list is kept by reference, so a() and the bind method read the caller's list directly.
     */
    ArrayList<Wallpaper> wallpapers;
    Context context;

    public DownloadAdapter (Context context, ArrayList<Wallpaper> wallpapers){
        this.context=context;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.wallpapers = wallpapers;
    }
    @Override
    public int a() {
        return wallpapers.size();
    }

    public long b(int i) {
        // Wallpaper does not override hashCode, so this returns the entry's identity hash rather
        // than one derived from its id or URL.
        return wallpapers.get(i).hashCode();
    }

    @Override
    public ex a(ViewGroup viewGroup, int viewType){
        View view= inflater.inflate(R.layout.list_item,viewGroup,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void a(ex holder,int position){
        // Rows that are not ImageViewHolder are left untouched. a(ViewGroup, int) only ever
        // creates ImageViewHolder.
        if(holder instanceof ImageViewHolder){
            Wallpaper wallpaper=wallpapers.get(position);
            g_2.b(context).a(wallpaper.getThumbUrl()).d().a(new AdapterImageTarget(this, ((ImageViewHolder) holder).networkImage,holder));
            ((ImageViewHolder) holder).downloadButton.setOnClickListener(new DownloadClickListener(this,wallpaper));
            ((ImageViewHolder) holder).networkImage.setOnClickListener(new PhotoClickListener(this,holder,position));
        }
    }

    @Override
    public void a(ex holder) {
        super.a(holder);
        if(holder instanceof ImageViewHolder){
            // Only image rows have a view to pass to g_2.a.
            g_2.a(((ImageViewHolder) holder).networkImage);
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
        // Below API 23 the result is true without any check; for example, SDK 21 returns true.
        // From 23 on, it asks the context. @TargetApi is needed because
        // Context.checkSelfPermission exists only from API 23.
        return !isAboveApi22() || context.checkSelfPermission(permissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }
}
