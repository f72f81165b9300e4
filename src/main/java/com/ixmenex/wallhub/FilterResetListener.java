/*
 * Dialog button handler that clears the resolution filter: it dismisses the dialog, resets the
 * page counter to 1, reloads the unfiltered search listing and hides the filter_applied marker
 * that ResolutionConfirmListener shows.
 */
package com.ixmenex.wallhub;

import android.content.DialogInterface;
import android.view.View;

import com.ixmenex.wallhub.free.R;

class FilterResetListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    FilterResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.page = 1;
        activity.loadWallpapers("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=views&order=desc&page=");
        activity.findViewById(R.id.filter_applied).setVisibility(View.GONE);
    }
}
