/*
 * Loads PuzzleActivity's results for its current page by appending the page number to a fixed
 * favorites-sorted search URL.
 */
package com.ixmenex.wallhub;

class PuzzleSearchRunnable implements Runnable {

    final PuzzleActivity activity;

    PuzzleSearchRunnable(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPuzzleResults("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=favorites&order=desc&page=" + activity.page);
    }
}
