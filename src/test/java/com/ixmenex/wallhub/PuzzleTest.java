/*
 * Drives the puzzle screens under Robolectric, with App.server() run before each test. The first
 * test follows the chain of started intents. A click on MainActivity's puzzle button gives the
 * intent that builds PuzzleActivity, and a click on that list's first thumbnail gives the
 * PuzzleGameActivity intent. The other two tests build PuzzleGameActivity directly with id "1010".
 * They wait for its storage permission request and answer it with request code 200, either refused
 * or granted.
 */
package com.ixmenex.wallhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.ixmenex.wallhub.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
  /**
   * The one permission handed back with every simulated permission result in these tests.
   */
  private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Before
  public void setUp() throws Exception {
    App.server();
  }

  @Test
  public void puzzleEntryListsFavoritesAndTapOpensGame() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.puzzle).performClick();
    PuzzleActivity puzzles = Robolectric.buildActivity(PuzzleActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    // 24 equals StandInServer.PAGE_SIZE, so the list is expected to hold exactly one page.
    App.waitFor(() -> puzzles.wallpapers.size() == 24);
    List<String> favorites = App.page(1, "search", "sorting", "favorites");
    // List equality compares order as well as content, so the activity must keep page 1 in its
    // favorites sorting, not just hold the same ids.
    assertEquals(favorites, App.ids(puzzles.wallpapers));
    assertEquals(View.GONE, puzzles.findViewById(R.id.avloadingIndicatorView).getVisibility());
    // Loaded data does not mean rows are laid out, and the click needs an existing child view, so
    // a separate wait for at least one child comes first.
    App.waitFor(() -> puzzles.findViewById(R.id.recycler_view) != null
        && ((ViewGroup) puzzles.findViewById(R.id.recycler_view)).getChildCount() > 0);
    ((ViewGroup) puzzles.findViewById(R.id.recycler_view)).getChildAt(0)
        .findViewById(R.id.networkImageView).performClick();
    Intent game = shadowOf(puzzles).getNextStartedActivity();
    assertEquals(PuzzleGameActivity.class.getName(), game.getComponent().getClassName());
    // The game learns which wallpaper to use from the "id" extra, here the first favorite.
    assertEquals(favorites.get(0), game.getStringExtra("id"));
  }

  @Test
  public void refusedStoragePermissionClosesTheGame() throws Exception {
    PuzzleGameActivity game = Robolectric.buildActivity(PuzzleGameActivity.class,
        new Intent().putExtra("id", "1010")).setup().get();
    // The game requests storage by itself after setup, so the answer is delivered only once that
    // request has been recorded.
    App.waitFor(() -> shadowOf(game).getLastRequestedPermission() != null);
    game.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals("The puzzle needs the storage permission", ShadowToast.getTextOfLatestToast());
    assertTrue(game.isFinishing());
    // A refusal must leave no puzzle image in external storage.
    assertTrue(!new File(Environment.getExternalStorageDirectory(), "puzzle/puzzle_online.jpg").exists());
  }

  @Test
  public void gameIsPreparedAndSolvedBySwapping() throws Exception {
    PuzzleGameActivity game = Robolectric.buildActivity(PuzzleGameActivity.class,
        new Intent().putExtra("id", "1010")).setup().get();
    App.waitFor(() -> shadowOf(game).getLastRequestedPermission() != null);
    // Granting on the application shadow before delivering the result keeps the recorded
    // permission state in agreement with the GRANTED result.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    game.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});

    // No wait comes before these checks. The image file, the hidden progress view and the
    // 500-pixel-wide puzzle bitmap are expected as soon as onRequestPermissionsResult returns.
    assertTrue(new File(Environment.getExternalStorageDirectory(), "puzzle/puzzle_online.jpg").isFile());
    assertEquals(View.GONE, game.findViewById(R.id.preparingPuzzle).getVisibility());
    assertEquals(500, game.puzzleBitmap.getWidth());
    ViewGroup board = game.findViewById(R.id.centerLayout);
    assertEquals(6, board.getChildCount());
    // Children have zero width until a layout pass, so the width comparison waits for the last
    // piece to be measured.
    App.waitFor(() -> board.getChildAt(5).getWidth() > 0);
    // Each piece is half the board's width, so the six pieces form two columns of three rows; a
    // 1000-pixel board gives 500-pixel pieces.
    assertEquals(board.getWidth() / 2, board.getChildAt(0).getWidth());
    assertTrue(((ImageView) game.findViewById(R.id.previewImageView)).getDrawable() != null);

    // Solves the board like a selection sort. A piece's tag is its home cell, and earlier cells
    // already hold their own pieces, so the piece for this cell can only be further on; clicking
    // both swaps them. With tags 2,0,1,… cell 0 swaps with cell 1 to give 0,2,1,…, then cell 1
    // swaps with cell 2 to give 0,1,2. At most five swaps settle six cells.
    for (int cell = 0; cell < 6; cell++) {
      View here = board.getChildAt(cell);
      if ((Integer) here.getTag() != cell) {
        for (int other = cell + 1; other < 6; other++) {
          if ((Integer) board.getChildAt(other).getTag() == cell) {
            here.performClick();
            board.getChildAt(other).performClick();
            break;
          }
        }
      }
    }
    // The swap that completes the board shows this toast.
    assertEquals("Puzzle Solved", ShadowToast.getTextOfLatestToast());

    ViewSwitcher switcher = game.findViewById(R.id.inGameViewSwitcher);
    ViewGroup screen = game.findViewById(R.id.backgroundLayout);
    // The help control is found by position, as the second-to-last child of the background layout,
    // so reordering that layout breaks this check. Each click flips the switcher between its two
    // children.
    View help = screen.getChildAt(screen.getChildCount() - 2);
    help.performClick();
    assertEquals(1, switcher.getDisplayedChild());
    help.performClick();
    assertEquals(0, switcher.getDisplayedChild());
  }
}
