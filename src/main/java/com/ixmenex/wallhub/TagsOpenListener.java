/*
 * Click handler that opens TagsActivity from MainActivity with an explicit intent carrying no
 * extras.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.view.View;

class TagsOpenListener implements View.OnClickListener {

    final MainActivity activity;

    TagsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagsActivity.class);
        activity.startActivity(intent);
    }
}
