/*
 * Second grid screen: it sets up a toolbar whose navigation button is wired to
 * PuzzleListCloseListener, and a two- or three-column grid over an adapter built with flag 1. It
 * then posts runnables that load the banner and start the search, and attaches a scroll listener.
 * loadPuzzleResults queues the text request, and its callbacks receive this activity. The
 * package-private list, adapter and paging counters mirror MainActivity's and are reachable by
 * those helpers.
 */
package com.ixmenex.wallhub;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.Utils.WallpaperAdapter;
import com.ixmenex.wallhub.free.R;

import java.util.ArrayList;

public class PuzzleActivity extends android.support.v7.a.u {

  ArrayList<Wallpaper> wallpapers;
  WallpaperAdapter adapter;
  /**
   * Paging counters, package-private so that helper classes given this activity can reach them;
   * nothing in this file resets them.
   */
  int visibleItemCount;
  int pastVisibleItems;
  int previousTotal;
  LinearLayoutManager layoutManager;
  int page = 1;
  int totalItemCount = 0;
  boolean loading = true;
  int visibleThreshold = 5;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.puzzle_activity);

    // setup the toolbar
    Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
    a(toolbar);
    g().a("");
    // show the navigation button on the toolbar
    g().a(true);
    toolbar.setNavigationOnClickListener(new PuzzleListCloseListener(this));
    wallpapers = new ArrayList<>();
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    // Three columns when R.bool.isTablet is true and two otherwise, as in MainActivity.
    if (getResources().getBoolean(R.bool.isTablet))
      layoutManager = new GridLayoutManager(this, 3);
    else
      layoutManager = new GridLayoutManager(this, 2);
    recyclerView.setLayoutManager(layoutManager);
    // Same adapter class as in MainActivity, which passes 0 as the third argument instead of 1.
    adapter = new WallpaperAdapter(this, wallpapers, 1);
    recyclerView.setAdapter(adapter);

    // The Handler is created on this thread, so PuzzleListAdRunnable runs after onCreate returns.
    // The list, adapter and layout manager exist by then.
    new Handler().post(new PuzzleListAdRunnable(this));

    // The search runnable goes to MainApplication's shared handler rather than to this thread's
    // new Handler.
    MainApplication.getInstance().getHandler().
        post(new PuzzleSearchRunnable(this));

    recyclerView.a(new PuzzleScrollListener(this));
  }

  /**
   * Looks up the banner on each call, since this activity keeps no AdView field.
   */
  final void loadAd() {
    AdView adView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
  }

  void loadPuzzleResults(String url) {
    // No com.a.a.f is set on this request, unlike fetchWallpapers in MainActivity.
    com.a.a.a.q stringRequest = new com.a.a.a.q(
        0,
        url,
        new PuzzleSearchCallback(this),
        new PuzzleErrorListener(this));
    // Queued on the application-wide request queue, which MainActivity's requests also use.
    MainApplication.getInstance().addToRequestQueue(stringRequest);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Results are forwarded as in MainActivity and dropped when MainApplication holds no callback.
    if (MainApplication.getInstance().permissionCallback != null)
      MainApplication.getInstance().permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    // Sends a screen view on every resume, under this screen's own name.
    super.onResume();
    // track the screen
    Tracker mTracker = ((MainApplication) getApplicationContext())
        .getTracker(TrackerType.APP_TRACKER);
    mTracker.a("Wallhub - Puzzle");
    // Send a screen view.
    mTracker.a(new HitBuilders.AppViewBuilder().a());
  }
}
