/*
 * Posted from SearchActivity.onCreate; when run, it calls that activity's loadAd.
 */
package com.ixmenex.wallhub;

class SearchAdRunnable implements Runnable {
    final SearchActivity activity;

    SearchAdRunnable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void run() {
        activity.loadAd();
    }
}
