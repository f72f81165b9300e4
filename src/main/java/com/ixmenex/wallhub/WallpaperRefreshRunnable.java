package com.ixmenex.wallhub;

class WallpaperRefreshRunnable implements Runnable {

    final WallpaperActivity activity;

    WallpaperRefreshRunnable(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInterstitialAd();
    }
}
