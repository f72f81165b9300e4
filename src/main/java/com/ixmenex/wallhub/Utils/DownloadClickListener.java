/*
 * Click handler for a download button. It builds a DownloadManager request for the wallpaper's
 * URL. If write access to external storage is held, it sets the title, visibility and destination
 * and enqueues the request at once. Otherwise it passes the activity and code 200 to a.a and
 * stores a DownloadPermissionCallback holding the same unsent request in
 * MainApplication.permissionCallback. That callback's code-200 branch finishes the setup.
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

class DownloadClickListener implements View.OnClickListener {

    final Wallpaper wallpaper;
    final DownloadAdapter adapter;

    DownloadClickListener(final DownloadAdapter adapter, final Wallpaper wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    public void onClick(final View view) {
        // The request is built before the permission check, so the deferred callback receives this
        // same request.
        final Uri uri = Uri.parse(wallpaper.getUrl());
        final DownloadManager.Request request = new DownloadManager.Request(uri);
        if (this.adapter.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request.setDescription("Wallpaper being downloaded").setTitle("Wallhub");
            request.setVisibleInDownloadsUi(true);
            final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            // The file name comes from the id: id 4821 gives wallpaper4821.jpg in the public
            // Downloads folder, and a null id gives wallpapernull.jpg.
            request.setDestinationUri(Uri.fromFile(new File(externalStoragePublicDirectory, "wallpaper" + this.wallpaper.getId() + ".jpg")));
            Toast.makeText(this.adapter.context, "Download in progress", Toast.LENGTH_SHORT).show();
            this.adapter.downloadManager.enqueue(request);
        } else {
            // The adapter's context is cast to Activity, so the adapter must have been built with
            // an Activity.
            android.support.v4.app.a.a((Activity) this.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            // Assigning the field replaces any callback left by an earlier click, so only the
            // latest pending request is kept.
            MainApplication.getInstance().permissionCallback = new DownloadPermissionCallback(this, request);
        }
    }
}
