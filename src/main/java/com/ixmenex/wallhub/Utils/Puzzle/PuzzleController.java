package com.ixmenex.wallhub.Utils.Puzzle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixmenex.wallhub.ui.LoadingNotice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays the pieces out on the grid's cells to fill the layout, the given gap in pixels between
 * them, and lets the player swap two pieces by tapping one and then the other until every piece
 * is home.
 */
public class PuzzleController implements View.OnClickListener {
    final PuzzleGrid grid;
    final RelativeLayout layout;
    private final int gap;
    /** The pieces in cell order: the piece at index i lies on cell i. */
    final List<ImageView> pieces = new ArrayList<>();
    private ImageView selected;

    public PuzzleController(PuzzleGrid grid, RelativeLayout layout, int gap, Activity activity) {
        this.grid = grid;
        this.layout = layout;
        this.gap = gap;
        layout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                sizePieces();
            }
        });
    }

    public void setPieces(List<ImageView> pieces) {
        this.pieces.clear();
        this.pieces.addAll(pieces);
        for (ImageView piece : pieces) {
            piece.setOnClickListener(this);
        }
    }

    /** Shuffles the pieces, never into the solved order, and lays them out. */
    public void start() {
        do {
            Collections.shuffle(pieces);
        } while (isSolved());
        placePieces();
    }

    boolean isSolved() {
        for (int cell = 0; cell < pieces.size(); cell++) {
            if ((Integer) pieces.get(cell).getTag() != cell) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (selected == null) {
            selected = (ImageView) view;
            selected.setAlpha(0.5f);
            return;
        }
        selected.setAlpha(1f);
        if (selected != view) {
            Collections.swap(pieces, pieces.indexOf(selected), pieces.indexOf(view));
            placePieces();
            if (isSolved()) {
                LoadingNotice.show(layout, "Puzzle Solved");
            }
        }
        selected = null;
    }

    /** Puts the pieces in the layout in cell order. */
    private void placePieces() {
        layout.removeAllViews();
        for (ImageView piece : pieces) {
            layout.addView(piece, new RelativeLayout.LayoutParams(0, 0));
        }
        sizePieces();
    }

    /** Sizes and places each piece on its cell. */
    private void sizePieces() {
        int width = (layout.getWidth() - gap * (grid.columns - 1)) / grid.columns;
        int height = (layout.getHeight() - gap * (grid.rows - 1)) / grid.rows;
        for (int cell = 0; cell < pieces.size(); cell++) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieces.get(cell).getLayoutParams();
            params.width = width;
            params.height = height;
            params.leftMargin = cell % grid.columns * (width + gap);
            params.topMargin = cell / grid.columns * (height + gap);
            pieces.get(cell).setLayoutParams(params);
        }
    }
}
