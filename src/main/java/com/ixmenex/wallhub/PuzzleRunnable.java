package com.ixmenex.wallhub;

class PuzzleRunnable implements Runnable {

    final PuzzleActivity activity;

    PuzzleRunnable(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadAd();
    }
}
