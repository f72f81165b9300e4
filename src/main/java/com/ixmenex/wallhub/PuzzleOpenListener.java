/*
 * Click handler that starts PuzzleActivity from MainActivity with an explicit intent carrying no
 * extras.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.view.View;

class PuzzleOpenListener implements View.OnClickListener {

    final MainActivity activity;

    PuzzleOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PuzzleActivity.class);
        activity.startActivity(intent);
    }
}
