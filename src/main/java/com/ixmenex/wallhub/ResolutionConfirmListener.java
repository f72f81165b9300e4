/*
 * Confirm button of the resolution dialog: it dismisses the dialog, resets paging to 1, loads a
 * search filtered by the resolution picked in ResolutionDialogListener, and shows the
 * filter_applied marker that FilterResetListener hides again.
 */
package com.ixmenex.wallhub;

import android.content.DialogInterface;
import android.view.View;

import com.ixmenex.wallhub.free.R;

class ResolutionConfirmListener implements DialogInterface.OnClickListener {

    final ResolutionDialogListener resolutionListener;

    ResolutionConfirmListener(ResolutionDialogListener resolutionListener) {
        this.resolutionListener = resolutionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        resolutionListener.activity.page = 1;
        // selectedResolution is read at click time, so it holds whatever the list dialog last
        // stored; the URL ends at the page parameter.
        resolutionListener.activity.loadWallpapers("http://alpha.wallhaven.cc/search?categories=100&purity=100&sorting=views&order=desc&resolutions="
                + resolutionListener.activity.selectedResolution + "&page=");
        resolutionListener.activity.findViewById(R.id.filter_applied).setVisibility(View.VISIBLE);
    }
}
