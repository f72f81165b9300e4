/*
 * Runnable that sets the device wallpaper to the activity's fullBitmap through its
 * wallpaperManager; an IOException is printed and otherwise ignored.
 */
package com.ixmenex.wallhub;

import java.io.IOException;

class WallpaperSetterRunnable implements Runnable {

    final WallpaperActivity activity;

    WallpaperSetterRunnable(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.wallpaperManager.setBitmap(activity.fullBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
