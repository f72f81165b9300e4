/*
 * Fetches the activity's current page: searchUrl followed by page, so the first run ends in
 * "&page=1".
 */
package com.ixmenex.wallhub;

class SearchLoadRunnable implements Runnable {
    final SearchActivity activity;

    SearchLoadRunnable(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.loadSearchResults(activity.searchUrl + activity.page);
    }
}
