/*
 * Collects the menu, close and open views at construction, and the duration, action bar view and
 * start state through chained setters. The build method then hands all six to GuillotineMenu.
 */
package com.ixmenex.wallhub.helpers.guillotine;

import android.view.View;

/**
 * Builds a GuillotineMenu: the menu view, the view that closes it and the view that opens it.
 */
public class GuillotineMenuBuilder {
    private final View menuView;
    private final View closeView;
    private final View openView;
    /**
     * Left unset, duration stays 0, actionBarView stays null and closedOnStart stays false, so the
     * menu starts open.
     */
    private long duration;
    private View actionBarView;
    private boolean closedOnStart;

    public GuillotineMenuBuilder(View menuView, View closeView, View openView) {
        this.menuView = menuView;
        this.closeView = closeView;
        this.openView = openView;
    }

    public GuillotineMenuBuilder setAnimationDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public GuillotineMenuBuilder setActionBarView(View actionBarView) {
        this.actionBarView = actionBarView;
        return this;
    }

    public GuillotineMenuBuilder setClosedOnStart(boolean closedOnStart) {
        this.closedOnStart = closedOnStart;
        return this;
    }

    /**
     * Each call makes a new menu that sets the open and close views' click listeners again, so the
     * latest menu built takes the clicks. Opening and closing change the action bar view's
     * visibility, so that view needs to be set before build.
     */
    public GuillotineMenu build() {
        return new GuillotineMenu(menuView, closeView, openView, actionBarView, duration, closedOnStart);
    }
}
