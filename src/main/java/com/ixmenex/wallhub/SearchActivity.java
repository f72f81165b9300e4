/*
 * Lists wallpapers that match a search query in a grid and fetches the results page by page.
 * onCreate builds searchUrl from the intent's "check" and "search" extras, wires a
 * WallpaperAdapter to the wallpapers list and posts SearchLoadRunnable, which requests searchUrl
 * followed by the current page. loadSearchResults queues a request whose success and error
 * callbacks both receive this activity. Paging state is kept in package-visible fields, which
 * SearchLoadRunnable and SearchScrollListener can reach through the activity they hold.
 */
package com.ixmenex.wallhub;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.Utils.WallpaperAdapter;
import com.ixmenex.wallhub.free.R;

import java.util.ArrayList;

public class SearchActivity extends android.support.v7.a.u {

    /**
     * This is the same list instance handed to WallpaperAdapter, so results must be added to this
     * list for the adapter to show them.
     */
    ArrayList<Wallpaper> wallpapers;
    WallpaperAdapter wallpaperAdapter;

    /**
     * page starts at 1 and SearchLoadRunnable appends it to searchUrl, so the first request asks
     * for page 1; previousTotal starts at 0, and the other three counters take Java's default of
     * 0.
     */
    int totalItemCount, pastVisibleItems, visibleItemCount, previousTotal = 0, page = 1;

    String searchUrl;
    LinearLayoutManager layoutManager;
    boolean loading = true;
    int visibleThreshold = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        wallpapers = new ArrayList<Wallpaper>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar);
        g().a("");
        g().a(true);

        toolbar.setNavigationOnClickListener(new SearchCloseListener(this));

        final TextView titleView = (TextView) findViewById(R.id.title);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        new Handler().post(new SearchAdRunnable(this));

        // Mode 0, also the default when the extra is absent, treats the extra as user text and
        // URL-encodes it, so "blue sky" becomes "blue%20sky". Mode 1 inserts the extra unencoded.
        // Any other mode leaves searchUrl null.
        int check = getIntent().getIntExtra("check", 0);

        switch (check) {
            case 0:
                String search = getIntent().getStringExtra("search");
                titleView.setText("Search : " + search);
                // The URL ends in "&page=" so that a page number can simply be appended.
                searchUrl = "http://alpha.wallhaven.cc/search?q=" + Uri.encode(search) + "&page=";
                break;
            case 1:
                String id = getIntent().getStringExtra("search");
                titleView.setText("Search Result");
                searchUrl = "http://alpha.wallhaven.cc/search?q=" + id + "&page=";
                Log.d("tag_serch", id + "\n " + searchUrl);
                break;
            default:
                break;
        }

        // Uses three columns when the isTablet resource is true and two otherwise; the
        // GridLayoutManager is stored in a LinearLayoutManager field, which is its superclass.
        if (getResources().getBoolean(R.bool.isTablet)) {
            layoutManager = new GridLayoutManager(this, 3);
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }

        recyclerView.setLayoutManager(layoutManager);
        wallpaperAdapter = new WallpaperAdapter(this, wallpapers, 0);
        recyclerView.setAdapter(wallpaperAdapter);

        // page is still 1 at this point, so this posted run fetches the first page.
        MainApplication.getInstance().getHandler().post(new SearchLoadRunnable(this));

        recyclerView.a(new SearchScrollListener(this));
    }

    final void loadAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    /**
     * SearchResultsCallback and SearchErrorListener both get this activity, and the request joins
     * the application's shared queue.
     */
    void loadSearchResults(String url) {
        // 0 is a GET request
        com.a.a.a.q stringRequest = new com.a.a.a.q(0,
                url, new SearchResultsCallback(this), new SearchErrorListener(this));

        MainApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Results go to whatever permissionCallback the application holds at the time; when none is
     * set, they are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (MainApplication.getInstance().permissionCallback != null)
            MainApplication.getInstance().permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on every resume, so each return to this screen sends the search-screen label and a
     * fresh AppViewBuilder hit through the app tracker.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Tracker tracker = ((MainApplication) getApplicationContext()).getTracker(TrackerType.APP_TRACKER);
        tracker.a("Wallhub - Search Screen");
        tracker.a(new HitBuilders.AppViewBuilder().a());
    }
}
