/*
 * List adapter for the settings rows. labels and images are parallel arrays indexed by position,
 * and the number of labels sets the row count. getView reuses a row view and its
 * SettingsViewHolder through the view's tag, inflating only when no view is passed in.
 */
package com.ixmenex.wallhub.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmenex.wallhub.free.R;

/**
 * Class for adapter used for showing elements in the settings list, a label and an icon per row.
 */
public class SettingsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private TypedArray images;
    private String[] labels;

    public SettingsAdapter(final Context context, final String[] labels, final TypedArray images) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.labels = labels;
        this.images = images;
    }

    public int getCount() {
        // images needs at least as many entries as labels, because getView reads both at every
        // position below this count.
        return this.labels.length;
    }

    public Object getItem(final int position) {
        return this.labels[position];
    }

    public long getItemId(final int position) {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(final int position, View view, final ViewGroup viewGroup) {
        SettingsViewHolder viewHolder;
        // A new view is inflated and tagged with its holder. A reused view gets its holder back
        // from the tag, so findViewById runs only once per view.
        if (view == null) {
            viewHolder = new SettingsViewHolder(this);
            view = this.inflater.inflate(R.layout.settings_list_view, viewGroup, false);
            viewHolder.title = (TextView) view.findViewById(R.id.text);
            viewHolder.image = (ImageView) view.findViewById(R.id.img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SettingsViewHolder) view.getTag();
        }
        viewHolder.title.setText(this.labels[position]);
        // Reads the drawable at the same index as the label; for example, row 2 shows labels[2]
        // with the third drawable.
        viewHolder.image.setImageDrawable(this.images.getDrawable(position));
        return view;
    }
}
