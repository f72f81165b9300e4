/*
 * Fetches the activity's base URL with its current page number appended, leaving the page counter
 * unchanged.
 */
package com.ixmenex.wallhub;

class MainRefreshRunnable implements Runnable {

    final MainActivity activity;

    MainRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchWallpapers(activity.getBaseUrl() + activity.page);
    }
}
