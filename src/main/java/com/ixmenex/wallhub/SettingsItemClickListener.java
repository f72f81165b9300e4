/*
 * Handles taps on the settings list by row position. Row 0 opens the app's own store page for
 * rating, row 1 opens a share chooser with the app's store link as plain text, and every other row
 * does nothing. Both links are built from getPackageName, so they follow whichever edition is
 * installed.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final SettingsActivity activity;

    SettingsItemClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is the row index in the list's adapter, so reordering the list's items changes
        // which action each row triggers.
        switch (position) {
            case 0:
                // Rate Wallhub
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case 1:
                // Share Wallhub
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Wrapping the intent in a chooser lets the user pick the target app on every
                // share.
                activity.startActivity(Intent.createChooser(share, "Share Wallhub"));
                break;
            default:
                break;
        }
    }
}
