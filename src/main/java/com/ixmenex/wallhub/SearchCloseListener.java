/*
 * Handles clicks on the search toolbar's navigation button: every click finishes the
 * SearchActivity it was given.
 */
package com.ixmenex.wallhub;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
