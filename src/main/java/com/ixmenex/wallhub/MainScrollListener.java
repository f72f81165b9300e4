/*
 * Endless-scroll trigger for the main list. On each scroll it copies counts from the recycler view
 * and layout manager into shared MainActivity fields, and near the end it bumps page and posts a
 * MainLoadMoreRunnable to the application handler.
 */
package com.ixmenex.wallhub;

import android.support.v7.widget.RecyclerView;

import com.ixmenex.wallhub.AppConfig.MainApplication;

class MainScrollListener extends RecyclerView.OnScrollListener {

    final MainActivity activity;

    MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        activity.visibleItemCount = rv.getChildCount();
        activity.totalItemCount = activity.layoutManager.x();
        activity.pastVisibleItems = activity.layoutManager.j();
        // The loading flag clears only once the total exceeds previousTotal, the total recorded
        // the last time it cleared, so one fetch runs at a time.
        if (activity.loading) {
            if (activity.totalItemCount > activity.previousTotal) {
                activity.loading = false;
                activity.previousTotal = activity.totalItemCount;
            }
        }
        // Example: 30 items, 6 on screen, threshold 5 triggers once pastVisibleItems reaches 19,
        // since 30 - 6 = 24 <= 19 + 5.
        if (!activity.loading && activity.totalItemCount - activity.visibleItemCount <= activity.pastVisibleItems + activity.visibleThreshold) {
            activity.page = activity.page + 1;
            MainApplication.getInstance().getHandler().post(new MainLoadMoreRunnable(this));
            activity.loading = true;
        }
    }
}
