/*
 * Opens SearchActivity for the tapped tag: the list position indexes activity.tags, and the extras
 * match the typed search except that "check" is 1 instead of 0.
 */
package com.ixmenex.wallhub;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TagItemClickListener implements AdapterView.OnItemClickListener {

    final TagsActivity activity;

    TagItemClickListener(TagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search", activity.tags.get(position));
        intent.putExtra("check", 1);
        activity.startActivity(intent);
    }
}
