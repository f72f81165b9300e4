/*
 * Feeds a list of tag strings to an adapter view by inflating tag_list_item rows and writing each
 * tag into the row's text view. Each inflated row keeps a TextViewHolder in its tag, so the text
 * view is looked up once per row rather than on every reuse. The list is used as passed, with no
 * copy.
 */
package com.ixmenex.wallhub.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmenex.wallhub.free.R;

import java.util.ArrayList;

/**
 * Class for adapter used for showing the tags, one title per cell.
 */
public class TagListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> tags;

    public TagListAdapter(final Context context, final ArrayList<String> tags) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tags = tags;
    }

    public int getCount() {
        return this.tags.size();
    }

    public Object getItem(final int position) {
        return this.tags.get(position);
    }

    public long getItemId(final int position) {
        // Every item reports id 0, so item ids can't tell rows apart.
        return 0L;
    }

    public View getView(final int position, View view, final ViewGroup viewGroup) {
        TextViewHolder viewHolder;
        // A null view means there is no row to reuse. A reused row must have been made here, since
        // its tag is cast to TextViewHolder.
        if (view == null) {
            viewHolder = new TextViewHolder(this);
            view = this.inflater.inflate(R.layout.tag_list_item, viewGroup, false);
            viewHolder.title = (TextView) view.findViewById(R.id.text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TextViewHolder) view.getTag();
        }
        viewHolder.title.setText(this.tags.get(position));
        return view;
    }
}
