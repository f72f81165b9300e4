/*
 * Receives the downloaded puzzle bitmap for PuzzleGameActivity; only the bitmap callback does any
 * work, the other callbacks are empty and c() returns null. That callback stores the bitmap on the
 * activity. If storage write permission is missing, it requests it with code 200 and leaves
 * PuzzleGameActivity.onRequestPermissionsResult to finish. If permission is already held, it saves
 * the bitmap to the shared puzzle file and starts the puzzle itself.
 */
package com.ixmenex.wallhub;

import android.Manifest;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.ui.LoadingNotice;

import java.io.FileOutputStream;

class PuzzleImageTarget implements com.bumptech.glide.g.b.f<Bitmap> {
    final PuzzleGameActivity activity;

    PuzzleImageTarget(PuzzleGameActivity puzzleGameActivity) {
        activity = puzzleGameActivity;
    }

    @Override
    public void a(Drawable placeholder) {
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void a(Bitmap resource, com.bumptech.glide.g.a.d<? super Bitmap> glideAnimation) {
        // Stored first so that the permission callback, which runs later, can still find the
        // bitmap.
        activity.puzzleBitmap = resource;

        try {
            // hasPermission is false only on API 23 and up, so requestPermissions, an API 23
            // method, runs only there.
            if (!activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                activity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                activity.puzzleFile = activity.getPuzzleFile("puzzle_online", ".jpg");
                activity.imageUri = Uri.fromFile(activity.puzzleFile);

                // The stream is closed before startPuzzle so the file is complete when it is read
                // back.
                FileOutputStream out = new FileOutputStream(activity.puzzleFile);
                activity.puzzleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();

                activity.findViewById(R.id.preparingPuzzle).setVisibility(View.GONE);
                activity.startPuzzle(activity.imageUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingNotice.show(activity.findViewById(R.id.preparingPuzzle), "The puzzle could not be prepared");
            activity.finish();
        }
    }

    @Override
    public void b(Drawable placeholder) {
    }

    @Override
    public void a(com.bumptech.glide.g.b.e cb) {
    }

    @Override
    public void a(com.bumptech.glide.g.c request) {
    }

    @Override
    public com.bumptech.glide.g.c c() {
        return null;
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }
}
