/*
 * Fetches the current page again: base URL plus the activity's page number, without changing it.
 */
package com.ixmenex.wallhub;

class MainReloadRunnable implements Runnable {

    final MainActivity activity;

    MainReloadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchWallpapers(activity.getBaseUrl() + activity.page);
    }
}
