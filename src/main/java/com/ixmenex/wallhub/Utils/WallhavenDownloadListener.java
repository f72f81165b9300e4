/*
 * Download button handler for WallpaperAdapter rows. It builds the full-image address from a fixed
 * host path, the wallpaper id and .jpg, not from getUrl(). It then makes a DownloadManager request
 * limited to mobile and Wi-Fi. When write access is held, it enqueues the request at once.
 * Otherwise it passes code 200 to a.a and leaves a WallhavenPermissionCallback holding the same
 * request in MainApplication.permissionCallback.
 */
package com.ixmenex.wallhub.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ixmenex.wallhub.AppConfig.MainApplication;

import java.io.File;

class WallhavenDownloadListener implements View.OnClickListener {

    final Wallpaper wallpaper;
    final WallpaperAdapter adapter;

    WallhavenDownloadListener(final WallpaperAdapter adapter, final Wallpaper wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    public void onClick(final View view) {
        // For id 12345 the remote path ends in -12345.jpg, and the saved copy is named
        // wallpaper12345.jpg.
        final Uri uri = Uri.parse("http://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-" + wallpaper.getId() + ".jpg");

        final DownloadManager.Request request = new DownloadManager.Request(uri);
        // Set before the branch, so both the direct path and the deferred path carry these network
        // limits.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        if (this.adapter.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request.setDescription("Wallpaper being downloaded").setTitle("Wallhub");
            request.setVisibleInDownloadsUi(true);
            final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            request.setDestinationUri(Uri.fromFile(new File(externalStoragePublicDirectory, "wallpaper" + this.wallpaper.getId() + ".jpg")));
            Toast.makeText(this.adapter.context, "Download in progress", Toast.LENGTH_SHORT).show();
            this.adapter.downloadManager.enqueue(request);
        } else {
            // The adapter's context is cast to Activity, so WallpaperAdapter must have been given
            // an Activity.
            android.support.v4.app.a.a((Activity) this.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            // Replaces any callback from an earlier click, so only the newest request can
            // complete.
            MainApplication.getInstance().permissionCallback = new WallhavenPermissionCallback(this, request);
        }
    }
}
