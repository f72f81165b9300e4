/*
 * Click handler that finishes TagsActivity when its view is clicked.
 */
package com.ixmenex.wallhub;

import android.view.View;

class TagsCloseListener implements View.OnClickListener {

    final TagsActivity activity;

    TagsCloseListener(TagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
