package com.ixmenex.wallhub.helpers.guillotine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A menu that turns in from the top-left corner over the action bar, like a guillotine blade,
 * and turns out again. The action bar hides while the menu is open.
 */
public class GuillotineMenu {
    static final float CLOSED_ROTATION = -90f;
    private final View menuView;
    private final View actionBarView;
    private final long duration;

    GuillotineMenu(View menuView, View closeView, View openView, View actionBarView, long duration,
                   boolean closedOnStart) {
        this.menuView = menuView;
        this.actionBarView = actionBarView;
        this.duration = duration;
        menuView.setPivotX(0f);
        menuView.setPivotY(0f);
        if (closedOnStart) {
            menuView.setRotation(CLOSED_ROTATION);
            menuView.setVisibility(View.INVISIBLE);
        }
        openView.setOnClickListener(v -> open());
        closeView.setOnClickListener(v -> close());
    }

    /** Turns the menu in. */
    private void open() {
        menuView.setVisibility(View.VISIBLE);
        actionBarView.setVisibility(View.INVISIBLE);
        menuView.animate().rotation(0f).setDuration(duration).setListener(null);
    }

    /** Turns the menu out. */
    public void close() {
        menuView.animate().rotation(CLOSED_ROTATION).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        menuView.setVisibility(View.INVISIBLE);
                        actionBarView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
