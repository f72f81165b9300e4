/*
 * Shows a jigsaw puzzle built from a remote wallpaper image whose id arrives in the intent extra
 * "id". onCreate sets up the toolbar, posts the banner ad load and starts the image request.
 * PuzzleImageTarget then receives the bitmap, stores it in puzzleBitmap and, once storage write
 * permission is held, saves it as a JPEG file. startPuzzle reads that file back, shows it as a
 * preview and hands it to PuzzlePieceBuilder and PuzzleController. When permission must first be
 * requested, onRequestPermissionsResult with code 200 repeats the save-and-start steps, so
 * puzzleBitmap must already be set when the request is made.
 */
package com.ixmenex.wallhub;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.bumptech.glide.g_2;
import com.google.android.gms.ads.AdView;
import com.ixmenex.wallhub.Utils.Puzzle.PuzzleController;
import com.ixmenex.wallhub.Utils.Puzzle.PuzzleGrid;
import com.ixmenex.wallhub.Utils.Puzzle.PuzzlePieceBuilder;
import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.ui.LoadingNotice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PuzzleGameActivity extends android.support.v7.a.u {

    /**
     * Set by PuzzleImageTarget before any permission request and read again by
     * onRequestPermissionsResult; it stays null until the image arrives.
     */
    Bitmap puzzleBitmap = null;
    private String imageId;
    private ViewSwitcher viewSwitcher;
    /**
     * puzzleFile and imageUri are written by PuzzleImageTarget or by the permission callback,
     * whichever one saves the image.
     */
    File puzzleFile;
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_game_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.inGameViewSwitcher);

        a(toolbar);
        g().a("");
        g().a(true);
        toolbar.setNavigationOnClickListener(new PuzzleCloseListener(this));

        // A Handler built with no arguments posts to this thread's queue, so loadAd runs after
        // onCreate returns, not inside it.
        new Handler().post(new PuzzleAdRunnable(this));

        imageId = getIntent().getStringExtra("id");

        loadImage();
    }

    /**
     * Public with a single View parameter, the form a layout click binding needs; each call moves
     * the switcher to its other child, wrapping back after the last one.
     */
    public void helpbutton(View view) {
        viewSwitcher.showNext();
    }

    final void loadAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    /**
     * The grid size is fixed and passed to PuzzleGrid in column-then-row order; change both
     * numbers here to alter the puzzle layout.
     */
    private PuzzleGrid createGrid() {
        //Make a grid layout to put the pieces on

        int column = 2;
        int row = 3;

        return new PuzzleGrid(column, row);
    }

    /**
     * Returns null when the stream cannot be opened or read, with the IOException logged. It also
     * returns null when BitmapFactory cannot decode the data, so callers get null rather than an
     * exception.
     */
    private Bitmap loadBitmap(Uri imageUri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("LOADING ERROR", "Cannot load picture from the URI given", e);
        }
        return bitmap;
    }

    /**
     * The chain ends by passing a PuzzleImageTarget bound to this activity, whose bitmap callback
     * carries the flow on.
     */
    private void loadImage() {
        g_2.a(this)
                .a("http://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-" + imageId + ".jpg")
                .d()
                .a(500, 500)
                .a()
                .a(new PuzzleImageTarget(this));
    }

    /**
     * Expects imageUri to point at a finished file: both callers close the output stream first,
     * because loadBitmap reads the file back through the content resolver. The same decoded bitmap
     * feeds both the preview and the piece builder, and the pieces are set on the controller
     * before start is called.
     */
    void startPuzzle(Uri imageUri) {
        findViewById(R.id.inGameViewSwitcher).setVisibility(View.VISIBLE);
        findViewById(R.id.centerLayout).setBackgroundColor(Color.BLACK);
        findViewById(R.id.backgroundLayout).setBackgroundColor(Color.BLACK);

        PuzzleController controller = new PuzzleController(createGrid(), (RelativeLayout) findViewById(R.id.centerLayout), 0, this);
        Bitmap bitmap = loadBitmap(imageUri);
        ImageView previewImageView = (ImageView) findViewById(R.id.previewImageView);
        previewImageView.setImageBitmap(bitmap);
        PuzzlePieceBuilder builder = new PuzzlePieceBuilder(bitmap, controller);
        controller.setPieces(builder.createPieces());
        controller.start();
    }

    /**
     * True from API 23 on: LOLLIPOP_MR1 is API 22, so SDK 22 gives false and SDK 23 gives true.
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean hasPermission(String permission) {
        return !needsRuntimePermission() || checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds <external storage>/puzzle/<name><extension> and creates the puzzle directory only if
     * it is absent. Because callers always pass ("puzzle_online", ".jpg"), every load targets the
     * same file.
     */
    File getPuzzleFile(String name, String extension) {
        File root = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/puzzle/");

        if (!(root.exists())) {
            root.mkdir();
        }

        return new File(root.getAbsolutePath(), name + extension);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Code 200 is the code PuzzleImageTarget uses when it asks for WRITE_EXTERNAL_STORAGE; any
        // other code falls through the switch with no action.
        switch (requestCode) {
            case 200:
                // An empty result array means the request was cancelled; both that case and a
                // refusal show the notice and end the screen.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    LoadingNotice.show(findViewById(R.id.preparingPuzzle), "The puzzle needs the storage permission");
                    finish();
                    break;
                }
                // This is the same save-and-start sequence as PuzzleImageTarget's granted branch,
                // and it relies on puzzleBitmap having been stored there before the request.
                try {
                    puzzleFile = getPuzzleFile("puzzle_online", ".jpg");
                    imageUri = Uri.fromFile(puzzleFile);

                    FileOutputStream out = new FileOutputStream(puzzleFile);
                    // A quality of 100 is the JPEG maximum, and FileOutputStream truncates the
                    // file, so the earlier puzzle image is replaced.
                    puzzleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();

                    findViewById(R.id.preparingPuzzle).setVisibility(View.GONE);
                    startPuzzle(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingNotice.show(findViewById(R.id.preparingPuzzle), "The puzzle could not be prepared");
                    finish();
                }

                break;
        }
    }
}
