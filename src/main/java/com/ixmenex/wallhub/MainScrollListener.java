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
            MainApplication.getInstance().getHandler().post(new MainLoadMoreRunnable(this));
            activity.loading = true;
        }
    }
}
