package com.ixmenex.wallhub.Utils.Puzzle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a picture along the controller's grid into one piece per cell. A piece is an ImageView
 * showing its part, tagged with the number of its home cell.
 */
public class PuzzlePieceBuilder {
    private final Bitmap bitmap;
    private final PuzzleController controller;

    public PuzzlePieceBuilder(Bitmap bitmap, PuzzleController controller) {
        this.bitmap = bitmap;
        this.controller = controller;
    }

    public List<ImageView> createPieces() {
        PuzzleGrid grid = controller.grid;
        int width = bitmap.getWidth() / grid.columns;
        int height = bitmap.getHeight() / grid.rows;
        List<ImageView> pieces = new ArrayList<>();
        for (int cell = 0; cell < grid.size(); cell++) {
            ImageView piece = new ImageView(controller.layout.getContext());
            piece.setScaleType(ImageView.ScaleType.FIT_XY);
            piece.setImageBitmap(Bitmap.createBitmap(bitmap, cell % grid.columns * width,
                    cell / grid.columns * height, width, height));
            piece.setTag(cell);
            pieces.add(piece);
        }
        return pieces;
    }
}
