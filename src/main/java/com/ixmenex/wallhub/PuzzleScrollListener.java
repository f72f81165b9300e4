package com.ixmenex.wallhub;

import android.support.v7.widget.RecyclerView;

class PuzzleScrollListener extends RecyclerView.OnScrollListener {

    final PuzzleActivity activity;

    PuzzleScrollListener(PuzzleActivity activity) {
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
            activity.loadPuzzleResults("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=favorites&order=desc&page=" + activity.page);
            activity.loading = true;
        }
    }
}
