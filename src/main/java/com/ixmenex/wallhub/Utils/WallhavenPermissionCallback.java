/*
 * Finishes a WallpaperAdapter download once write access is granted. It holds the listener and its
 * unsent request. For code 200 with a first grant of PERMISSION_GRANTED, it sets the title,
 * description, visibility, networks and a file in the public Downloads folder, then shows a toast
 * and enqueues the request.
 */
package com.ixmenex.wallhub.Utils;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class WallhavenPermissionCallback implements android.support.v4.app.c {

    final DownloadManager.Request request;
    final WallhavenDownloadListener parent;

    WallhavenPermissionCallback(final WallhavenDownloadListener parent, final DownloadManager.Request request) {
        this.parent = parent;
        this.request = request;
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Any request code other than 200 leaves the request untouched.
        switch (requestCode) {
            case 200:
                // An empty grantResults array or a first entry that is not granted ends the call
                // without enqueueing. Only the first entry matters because the listener names a
                // single permission.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                this.request.setDescription("Wallpaper being downloaded").setTitle("Wallhub");
                this.request.setVisibleInDownloadsUi(true);
                // The listener already set these flags, so setting them again leaves the same
                // value.
                this.request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!externalStoragePublicDirectory.exists()) {
                    externalStoragePublicDirectory.mkdirs();
                }
                // The id is taken from the parent listener's wallpaper, giving the same
                // wallpaper<id>.jpg name as the direct path.
                this.request.setDestinationUri(Uri.fromFile(new File(externalStoragePublicDirectory, "wallpaper" + this.parent.wallpaper.getId() + ".jpg")));
                Toast.makeText(this.parent.adapter.context, "Download in progress", Toast.LENGTH_SHORT).show();
                this.parent.adapter.downloadManager.enqueue(this.request);
                break;
        }
    }
}
