package com.ixmenex.wallhub.Utils;

import android.widget.TextView;

/**
 * Class for elements in the list views which <br>
 * arent images and contain only 1 title.
 */
class TextViewHolder {
    final TagListAdapter parent;
    TextView title;

    TextViewHolder(final TagListAdapter parent) {
        this.parent = parent;
    }
}
