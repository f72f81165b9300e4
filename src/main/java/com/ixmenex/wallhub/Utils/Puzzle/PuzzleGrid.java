package com.ixmenex.wallhub.Utils.Puzzle;

/**
 * The cells of a puzzle: columns by rows, numbered row by row from the top-left.
 */
public class PuzzleGrid {
    final int columns;
    final int rows;

    public PuzzleGrid(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    int size() {
        return columns * rows;
    }
}
