/*
 * Parses an HTML results page and appends one Wallpaper per figure element, taking the id from
 * data-wallpaper-id and the thumbnail from the first img's data-src, then calls c() on the
 * activity's adapter and hides the empty view.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.free.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class MainSearchCallback implements com.a.a.v<String> {

    final MainActivity activity;

    MainSearchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // A figure with no img makes first() yield null and throws; parsing stops, entries already
        // added stay, and the steps after the catch still run.
        try {
            Document doc = Jsoup.parse(response);
            Elements imgs = doc.getElementsByTag("figure");
            for (Element e : imgs) {
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.setId(e.attr("data-wallpaper-id"));
                wallpaper.setThumbUrl(e.select("img").first().attr("data-src"));
                activity.wallpapers.add(wallpaper);
            }

        } catch (Exception ex) {
            //nop
        }
        activity.adapter.c();
        activity.findViewById(R.id.empty).setVisibility(View.GONE);
    }
}
