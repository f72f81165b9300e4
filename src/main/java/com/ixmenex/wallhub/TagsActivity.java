/*
 * Shows a grid of fixed search tags in random order and tracks a screen view on each resume.
 * onCreate fills the tags list and shuffles it, then hands it to TagListAdapter and sets
 * TagItemClickListener on the grid. addTags must run before the adapter is built so that the
 * adapter receives the full, shuffled list.
 */
package com.ixmenex.wallhub;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.Utils.TagListAdapter;
import com.ixmenex.wallhub.free.R;

import java.util.ArrayList;
import java.util.Collections;

public class TagsActivity extends android.support.v7.a.u {

    /**
     * Recreated empty in every onCreate, so a recreated activity does not duplicate any entries.
     */
    ArrayList<String> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_layout);

        tags = new ArrayList<String>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar);
        g().a("");
        g().a(true);

        toolbar.setNavigationOnClickListener(new TagsCloseListener(this));
        addTags();
        TagListAdapter listAdapter = new TagListAdapter(this, tags);

        GridView listView = (GridView) findViewById(R.id.list);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new TagItemClickListener(this));
    }

    /**
     * Adds 45 tags, each written with a leading "+", then shuffles them, so the order changes
     * between launches while the set stays the same. Edit this list to change which tags are
     * offered.
     */
    private void addTags() {
        tags.add("+landscape");
        tags.add("+nature");
        tags.add("+mountain");
        tags.add("+sunrise");
        tags.add("+sunset");
        tags.add("+blurred");
        tags.add("+rock");
        tags.add("+floating");
        tags.add("+snowflakes");
        tags.add("+dress");
        tags.add("+humour");
        tags.add("+women");
        tags.add("+spaceman");
        tags.add("+astraunat");
        tags.add("+traffic");
        tags.add("+city");
        tags.add("+creature");
        tags.add("+cube");
        tags.add("+face");
        tags.add("+street");
        tags.add("+starwars");
        tags.add("+burn");
        tags.add("+neymar");
        tags.add("+dog");
        tags.add("+aliens");
        tags.add("+ufo");
        tags.add("+skull");
        tags.add("+axes");
        tags.add("+planet");
        tags.add("+nasa");
        tags.add("+flowers");
        tags.add("+rose");
        tags.add("+plants");
        tags.add("+aircraft");
        tags.add("+vehicle");
        tags.add("+quote");
        tags.add("+warewolves");
        tags.add("+space");
        tags.add("+winter");
        tags.add("+sushi");
        tags.add("+food");
        tags.add("+underwater");
        tags.add("+burger");
        tags.add("+counter-strike");
        tags.add("+trucks");

        // Collections.shuffle uses its own random source with no fixed seed, so the order cannot
        // be reproduced.
        Collections.shuffle(tags);

    }

    /**
     * Sends the tags-screen label and an AppViewBuilder hit through the app tracker on every
     * resume, not only the first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Tracker tracker = ((MainApplication) getApplicationContext()).getTracker(TrackerType.APP_TRACKER);
        tracker.a("Wallhub - Tags");
        tracker.a(new HitBuilders.AppViewBuilder().a());
    }
}
