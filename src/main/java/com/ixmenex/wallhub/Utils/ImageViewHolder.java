/*
 * Row holder that looks up the networkImage and download views in an inflated list_item once.
 * Binding code can then reach them without searching again.
 */
package com.ixmenex.wallhub.Utils;

import android.support.v7.widget.ex;
import android.view.View;
import android.widget.ImageView;

import com.ixmenex.wallhub.free.R;

public class ImageViewHolder extends ex {
    ImageView networkImage, downloadButton;

    public ImageViewHolder(View itemView)
    {
        super(itemView);
        // Both views are cast to ImageView, so the layout must declare them as image views.
        networkImage = (ImageView) itemView.findViewById(R.id.networkImageView);
        downloadButton = (ImageView) itemView.findViewById(R.id.download);
    }
}
