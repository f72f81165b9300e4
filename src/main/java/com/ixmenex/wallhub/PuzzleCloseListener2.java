package com.ixmenex.wallhub;

import android.view.View;

class PuzzleCloseListener2 implements View.OnClickListener {

    final PuzzleActivity activity;

    PuzzleCloseListener2(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
