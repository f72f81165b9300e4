/*
 * Handles clicks on the puzzle toolbar's navigation button: every click finishes the
 * PuzzleGameActivity it was given, closing the screen.
 */
package com.ixmenex.wallhub;

import android.view.View;

class PuzzleCloseListener implements View.OnClickListener {
    final PuzzleGameActivity activity;

    PuzzleCloseListener(PuzzleGameActivity puzzleGameActivity) {
        activity = puzzleGameActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
