/*
 * Handles a pick from the resolution list: it stores the chosen item in the activity's
 * selectedResolution, then passes that value, a label and a "SHOW WALLPAPERS"
 * ResolutionConfirmListener to a new t instance and calls c() on it.
 */
package com.ixmenex.wallhub;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

class ResolutionDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final ArrayAdapter<String> adapter;

    ResolutionDialogListener(MainActivity activity, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the adapter; this store must precede any confirm click, because
        // ResolutionConfirmListener reads selectedResolution.
        activity.selectedResolution = adapter.getItem(which);
        android.support.v7.a.t dialogConfirmBuilder = new android.support.v7.a.t(activity);
        dialogConfirmBuilder.b(activity.selectedResolution);
        dialogConfirmBuilder.a("Selected Resolution : ");
        dialogConfirmBuilder.a("SHOW WALLPAPERS", new ResolutionConfirmListener(this));
        dialogConfirmBuilder.c();
    }
}
