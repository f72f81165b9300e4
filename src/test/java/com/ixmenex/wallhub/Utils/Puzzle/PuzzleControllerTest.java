/*
 * Tests PuzzleController alone on a synthetic picture whose 10-pixel cells each have their own
 * colour, so a piece's pixels tell which cell it was cut from. Each controller comes from
 * controller(): a plain Activity, a PuzzleGrid of the given size, a RelativeLayout, and the pieces
 * PuzzlePieceBuilder cuts, handed back through setPieces.
 */
package com.ixmenex.wallhub.Utils.Puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleControllerTest {
  /** A picture of columns by rows cells of 10 pixels, cell i painted in colour i + 1. */
  private static Bitmap picture(int columns, int rows) {
    Bitmap bitmap = Bitmap.createBitmap(columns * 10, rows * 10, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < rows * 10; y++) {
      for (int x = 0; x < columns * 10; x++) {
        // Cell i gets colour i + 1 with full alpha. With 2 columns, pixel (15, 25) lies in row 2,
        // column 1, so it belongs to cell 5 and gets colour 6.
        bitmap.setPixel(x, y, 0xFF000000 | (y / 10 * columns + x / 10 + 1));
      }
    }
    return bitmap;
  }

  private static PuzzleController controller(int columns, int rows) {
    Activity activity = Robolectric.setupActivity(Activity.class);
    PuzzleController controller = new PuzzleController(new PuzzleGrid(columns, rows),
        new RelativeLayout(activity), 0, activity);
    // The builder takes the controller, so the controller must exist first and only then receives
    // the pieces.
    controller.setPieces(new PuzzlePieceBuilder(picture(columns, rows), controller).createPieces());
    return controller;
  }

  @Test
  public void eachPieceShowsItsHomeCell() {
    List<ImageView> pieces = controller(2, 3).pieces;
    assertEquals(6, pieces.size());
    for (ImageView piece : pieces) {
      Bitmap part = ((BitmapDrawable) piece.getDrawable()).getBitmap();
      assertEquals(10, part.getWidth());
      // Pixel (9, 9) is the last one of a 10-pixel piece, and dropping alpha leaves the cell's
      // colour, so a piece tagged 4 must show 5.
      assertEquals((Integer) piece.getTag() + 1, part.getPixel(9, 9) & 0xFFFFFF);
    }
  }

  @Test
  public void startNeverLeavesThePuzzleSolved() {
    // A 2 by 1 grid has only two arrangements, so 20 repeats make it likely that a start able to
    // leave the solved one would show up.
    for (int i = 0; i < 20; i++) {
      PuzzleController controller = controller(2, 1);
      controller.start();
      assertFalse(controller.isSolved());
    }
  }

  @Test
  public void onlyASwapOfTwoPiecesCanSolveIt() {
    PuzzleController controller = controller(2, 1);
    controller.start();
    ImageView first = controller.pieces.get(0);
    // Two clicks on the same piece must neither solve the board nor show a toast. A click on each
    // of the two pieces then swaps them, and since start left the two-piece board unsolved, that
    // swap solves it.
    first.performClick();
    first.performClick();
    assertFalse(controller.isSolved());
    assertEquals(0, ShadowToast.shownToastCount());
    first.performClick();
    controller.pieces.get(1).performClick();
    assertTrue(controller.isSolved());
    assertEquals("Puzzle Solved", ShadowToast.getTextOfLatestToast());
  }
}
