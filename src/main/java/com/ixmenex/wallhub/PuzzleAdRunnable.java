/*
 * Posted from PuzzleGameActivity.onCreate; when the Handler runs it, it calls that activity's
 * loadAd.
 */
package com.ixmenex.wallhub;

class PuzzleAdRunnable implements Runnable {
    final PuzzleGameActivity activity;

    PuzzleAdRunnable(PuzzleGameActivity puzzleGameActivity) {
        activity = puzzleGameActivity;
    }

    @Override
    public void run() {
        activity.loadAd();
    }
}
