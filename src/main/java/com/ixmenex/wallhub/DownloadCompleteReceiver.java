/*
 * Shows a "Download Complete" notice on the activity's main layout when a download broadcast
 * arrives, but only for the download whose id the activity holds in downloadId.
 */
package com.ixmenex.wallhub;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.ui.LoadingNotice;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final WallpaperActivity activity;

    DownloadCompleteReceiver(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the id extra yields -1, which matches only if downloadId is also -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == activity.downloadId) {
            LoadingNotice.show(activity.findViewById(R.id.mainLayout), "Download Complete");
        }
    }
}
