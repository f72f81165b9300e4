/*
 * Posted by MainScrollListener; fetches the activity's base URL with its page number appended,
 * which the listener has already incremented.
 */
package com.ixmenex.wallhub;

class MainLoadMoreRunnable implements Runnable {

    final MainScrollListener scrollListener;

    MainLoadMoreRunnable(MainScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.fetchWallpapers(scrollListener.activity.getBaseUrl() + scrollListener.activity.page);
    }
}
