/*
 * TextView that sets the canaro_extra_bold.otf asset as its typeface in each of its three
 * constructors. The font therefore applies whether the view is built in code or inflated from XML,
 * with or without a default style attribute.
 */
package com.ixmenex.wallhub.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Class for textviews with the custom extra bold font
 */
public class CanaroTextView extends TextView {
    public CanaroTextView(final Context context) {
        super(context);
        // createFromAsset reads the font anew for every view it builds, and it throws at
        // construction time if the asset is missing.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "canaro_extra_bold.otf"));
    }

    public CanaroTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "canaro_extra_bold.otf"));
    }

    public CanaroTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "canaro_extra_bold.otf"));
    }

    /**
     * Only calls through to TextView's own drawing.
     */
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
