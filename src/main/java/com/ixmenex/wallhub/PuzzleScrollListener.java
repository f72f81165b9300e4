/*
 * Endless-scroll trigger for PuzzleActivity, storing counts in the activity's fields as
 * MainScrollListener does, but calling loadPuzzleResults directly on the scroll callback with a
 * fixed favorites-sorted search URL and the incremented page.
 */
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
        activity.visibleItemCount = rv.getChildCount();
        activity.totalItemCount = activity.layoutManager.x();
        activity.pastVisibleItems = activity.layoutManager.j();
        // loading clears only when the total passes previousTotal, the total recorded when it last
        // cleared.
        if (activity.loading) {
            if (activity.totalItemCount > activity.previousTotal) {
                activity.loading = false;
                activity.previousTotal = activity.totalItemCount;
            }
        }
        // Example: 40 items, 8 on screen, threshold 4 triggers once pastVisibleItems reaches 28,
        // since 40 - 8 = 32 <= 28 + 4.
        if (!activity.loading && activity.totalItemCount - activity.visibleItemCount <= activity.pastVisibleItems + activity.visibleThreshold) {
            activity.page = activity.page + 1;
            activity.loadPuzzleResults("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=favorites&order=desc&page=" + activity.page);
            activity.loading = true;
        }
    }
}
