package com.ixmenex.wallhub;

/**
 * A Runnable that, when run, makes the wallpaper activity show its interstitial ad.
 */
class WallpaperAdRunnable implements Runnable {

    final WallpaperActivity activity;

    WallpaperAdRunnable(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInterstitialAd();
    }
}
