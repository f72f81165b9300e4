/*
 * Menu click handler that closes the guillotine menu, starts loading the latest-wallpapers listing
 * from a URL that ends at the page parameter, and shows a loading notice on the drawer layout.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.ui.LoadingNotice;

class LatestClickListener implements View.OnClickListener {

    final MainActivity activity;

    LatestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guillotineMenu.close();
        activity.loadWallpapers("http://alpha.wallhaven.cc/latest?categories=100&purity=100&sorting=views&order=desc&page=");
        LoadingNotice.show(activity.drawerLayout, "Loading Latest Wallpapers");
    }
}
