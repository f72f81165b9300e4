package com.ixmenex.wallhub.Utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class holding the views of one row in the settings list.
 */
class SettingsViewHolder {
    final SettingsAdapter adapter;
    TextView title;
    ImageView image;

    SettingsViewHolder(final SettingsAdapter adapter) {
        this.adapter = adapter;
    }
}
