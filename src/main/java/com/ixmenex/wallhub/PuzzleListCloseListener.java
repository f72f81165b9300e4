package com.ixmenex.wallhub;

import android.view.View;

/**
 * Closes the puzzle activity by finishing it whenever the view it listens to is clicked.
 */
class PuzzleListCloseListener implements View.OnClickListener {

    final PuzzleActivity activity;

    PuzzleListCloseListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
