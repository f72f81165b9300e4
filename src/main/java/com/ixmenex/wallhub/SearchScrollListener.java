package com.ixmenex.wallhub;

import android.support.v7.widget.RecyclerView;

class SearchScrollListener extends RecyclerView.OnScrollListener {

    final SearchActivity activity;

    SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        activity.totalItemCount = rv.getChildCount();
        activity.pastVisibleItems = activity.layoutManager.x();
        activity.visibleItemCount = activity.layoutManager.j();
        if (activity.loading) {
            if (activity.pastVisibleItems > activity.previousTotal) {
                activity.loading = false;
                activity.previousTotal = activity.pastVisibleItems;
            }
        }
        if (!activity.loading && activity.pastVisibleItems - activity.totalItemCount <= activity.visibleItemCount + activity.visibleThreshold) {
            activity.page = activity.page + 1;
            activity.loadSearchResults(activity.searchUrl + activity.page);
            activity.loading = true;
        }
    }
}
