package com.ixmenex.wallhub;

/**
 * A Runnable that, when run, makes the puzzle activity load its ad.
 */
class PuzzleListAdRunnable implements Runnable {

    final PuzzleActivity activity;

    PuzzleListAdRunnable(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadAd();
    }
}
