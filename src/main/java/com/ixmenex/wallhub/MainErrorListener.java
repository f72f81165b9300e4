/*
 * Request error handler for MainActivity: only when the error is of class y does it show the empty
 * view and request a page from a fallback photo API; any other error is ignored.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.free.R;

class MainErrorListener implements com.a.a.u {

    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        if(error instanceof com.a.a.y){
            activity.findViewById(R.id.empty).setVisibility(View.VISIBLE);
            activity.requestPage("https://api.unsplash.com/photos/?client_id=YOUR_UNSPLASH_ACCESS_KEY");
        }
    }

}
