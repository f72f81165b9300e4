/*
 * Click handler with an empty body, so clicks on its view do nothing.
 */
package com.ixmenex.wallhub;

import android.view.View;

class MainNoopClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainNoopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
