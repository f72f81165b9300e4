/*
 * Click handler that opens SettingsActivity from MainActivity with an explicit intent carrying no
 * extras.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.view.View;

class SettingsOpenListener implements View.OnClickListener {

    final MainActivity activity;

    SettingsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
