package com.ixmenex.wallhub;

/**
 * A Runnable that, when run, makes the main activity load its ad.
 */
class MainAdRunnable implements Runnable {
    final MainActivity activity;

    MainAdRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.loadAd();
    }
}
