/*
 * Shows the settings screen: a toolbar whose navigation button closes it, and a list built from
 * two resource arrays, settings names and settings icons. Both arrays go to SettingsAdapter
 * together, and taps on list items go to SettingsItemClickListener, which receives this activity.
 * The arrays are read through the application context's resources.
 */
package com.ixmenex.wallhub;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.ixmenex.wallhub.Utils.SettingsAdapter;
import com.ixmenex.wallhub.free.R;

public class SettingsActivity extends android.support.v7.a.u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar);
        g().a("");
        g().a(true);

        toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));

        ListView listView = (ListView) findViewById(R.id.listview);
        Resources resources = getApplicationContext().getResources();
        String[] names = resources.getStringArray(R.array.settings_name);
        // The icons come in as a TypedArray, not a plain array, and are handed to the adapter in
        // that form.
        TypedArray icons = resources.obtainTypedArray(R.array.settings_icon);

        SettingsAdapter settingsAdapter = new SettingsAdapter(this, names, icons);
        listView.setAdapter(settingsAdapter);
        listView.setOnItemClickListener(new SettingsItemClickListener(this));
    }
}
