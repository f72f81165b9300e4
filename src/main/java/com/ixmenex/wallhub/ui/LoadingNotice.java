package com.ixmenex.wallhub.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a text as a short notice over the given view's screen.
 */
public class LoadingNotice {
    public static void show(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
