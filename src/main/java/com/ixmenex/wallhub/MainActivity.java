/*
 * Main wallpaper grid screen: it picks one of two listing URLs at random and builds the toolbar,
 * the grid and the guillotine menu. It shows a notice when offline, then posts work that loads the
 * banner ad and the first results, and attaches a scroll listener. The package-private fields,
 * including the wallpapers list and the paging counters, are reachable by the helper listeners and
 * runnables, each of which receives this activity. fetchWallpapers and requestPage queue network
 * requests through MainApplication, and loadWallpapers restarts the state for a new search URL.
 */
package com.ixmenex.wallhub;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.Utils.WallpaperAdapter;
import com.ixmenex.wallhub.helpers.NetworkChecker;
import com.ixmenex.wallhub.helpers.guillotine.GuillotineMenu;
import com.ixmenex.wallhub.helpers.guillotine.GuillotineMenuBuilder;
import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.ui.LoadingNotice;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends android.support.v7.a.u {

  String selectedResolution;
  WallpaperAdapter adapter;
  ArrayList<Wallpaper> wallpapers;
  RecyclerView recyclerView;
  GuillotineMenu guillotineMenu;
  /**
   * Page number of the current search; loadWallpapers sets it back to 1.
   */
  int page = 1;
  LinearLayoutManager layoutManager;
  private Toolbar toolbar;
  private ImageView menuButton;
  FrameLayout drawerLayout;
  private String searchUrl;
  private AdView adView;
  /**
   * Package-private, like page and loading, so helper classes given this activity can reach them.
   */
  int visibleItemCount;
  int pastVisibleItems;
  int previousTotal;
  int totalItemCount = 0;
  boolean loading = true;
  int visibleThreshold = 5;


  /**
   * The order in onCreate matters. initViews sets toolbar, menuButton and drawerLayout, which
   * setupGuillotineMenu and the offline notice use. The scroll listener is attached to the
   * recyclerView that initViews finds.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // pick a sort order at random
    int apiSelection = new Random().nextInt(10) % 2;
    // nextInt(10) yields 0 to 9, and % 2 reduces it to 0 or 1 with equal odds. A draw of 7 gives 1
    // and the favorites sort; a draw of 4 gives 0 and the views sort. Both URLs end in page= and
    // differ only in sorting.
    if (apiSelection == 0)
      setSearchUrl("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=views&order=desc&page=");
    else
      setSearchUrl("http://alpha.wallhaven.cc/search?categories=111&purity=100&sorting=favorites&order=desc&page=");

    // initialize views
    initViews();

    // initialize Guillotine Motion
    setupGuillotineMenu();

    // mandatory check for internet connectivity
    // drawerLayout is used here, so this check must follow initViews.
    if (!new NetworkChecker(this).isConnected())
      LoadingNotice.show(drawerLayout, "No Internet Connectivity");

    // post the startup runnables
    new Handler().post(new MainAdRunnable(this));
    // The new Handler belongs to this thread, so MainAdRunnable runs only after onCreate has
    // returned and the views and menu exist.
    MainApplication.getInstance().getHandler().
        post(new MainReloadRunnable(this));

    // add request on scroll listener
    recyclerView.a(new MainScrollListener(this));
  }

  /**
   * Finds every view the rest of the activity uses and wires an empty adapter to the wallpapers
   * list. It must run before anything reads toolbar, menuButton, drawerLayout, adView or
   * recyclerView.
   */
  protected void initViews() {
    // set the toolbar
    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    a(toolbar);
    g().a("");

    // create the ArrayList for Adapter
    wallpapers = new ArrayList<>();

    // get recyclerView reference
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

    menuButton = (ImageView) findViewById(R.id.menu);

    drawerLayout = (FrameLayout) findViewById(R.id.drawer_layout);

    adView = (AdView) findViewById(R.id.adView);

    // three columns on tablets, two on phones
    if (getResources().getBoolean(R.bool.isTablet))
      layoutManager = new GridLayoutManager(this, 3);
    else
      layoutManager = new GridLayoutManager(this, 2);
    // layoutManager is typed as LinearLayoutManager, which GridLayoutManager extends, so either
    // column count fits the field.
    recyclerView.setLayoutManager(layoutManager);

    // empty Adapter
    adapter = new WallpaperAdapter(this, wallpapers, 0);
    // loadWallpapers clears this same wallpapers list instead of creating a new one.
    recyclerView.setAdapter(adapter);
  }

  /**
   * Needs adView from initViews; the request is built with no extra settings.
   */
  final void loadAd() {
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
  }

  /**
   * The inflated menu view has no parent when inflated and is then added as the last child of
   * drawerLayout, drawn over its content. The builder links it to toolbar and menuButton, so
   * initViews must have run first.
   */
  private void setupGuillotineMenu() {
    View guillotineView = LayoutInflater.from(this).inflate(R.layout.guillotine, null);
    drawerLayout.addView(guillotineView);
    guillotineView.setOnClickListener(new MainNoopClickListener(this));
    guillotineMenu = new GuillotineMenuBuilder(guillotineView,
            guillotineView.findViewById(R.id.guillotine_hamburger), menuButton)
        .setAnimationDuration(250L)
        .setActionBarView(toolbar)
        .setClosedOnStart(true)
        .build();
    // These lookups go through the activity's window, so they find the menu's views only because
    // guillotineView was added to drawerLayout above.
    final EditText searchBar = (EditText) findViewById(R.id.search_bar_wallpaper);
    findViewById(R.id.latest).setOnClickListener(new LatestClickListener(this));
    findViewById(R.id.random).setOnClickListener(new RandomClickListener(this));
    findViewById(R.id.puzzle).setOnClickListener(new PuzzleOpenListener(this));
    findViewById(R.id.tags).setOnClickListener(new TagsOpenListener(this));
    findViewById(R.id.settings).setOnClickListener(
        new SettingsOpenListener(this));
    findViewById(R.id.gopro).setOnClickListener(new GoProClickListener(this));
    // the search bar submits the entered text
    searchBar.setOnEditorActionListener(new SearchEditorActionListener(this,
        searchBar));
  }

  /**
   * Returns the URL last set by onCreate or loadWallpapers.
   */
  final String getBaseUrl() {
    return searchUrl;
  }

  private void setSearchUrl(String searchUrl) {
    this.searchUrl = searchUrl;
  }

  // initial request to get wallpapers
  void fetchWallpapers(String url) {
    com.a.a.a.q stringRequest = new com.a.a.a.q(
        0, url, new MainSearchCallback(this),
        new MainErrorListener(this));

    // A com.a.a.f built from 2500, 2 and 1.0 is attached before queueing; requestPage attaches
    // none.
    stringRequest.a(new com.a.a.f(2500, 2, 1.0F));
    MainApplication.getInstance().addToRequestQueue(stringRequest);
  }

  /**
   * Unlike fetchWallpapers, this queues a JSON array request and sets no com.a.a.f on it.
   */
  final void requestPage(String url) {
    com.a.a.a.n jsonArrayRequest = new com.a.a.a.n(url,
        new MainJsonCallback(this), new MainNoopErrorListener(this));
    MainApplication.getInstance().addToRequestQueue(jsonArrayRequest);
  }

  /**
   * Runs on every resume, so each return to this screen sends another screen view.
   */
  @Override
  protected void onResume() {
    super.onResume();
    // track the view
    Tracker mTracker = ((MainApplication) getApplicationContext())
        .getTracker(TrackerType.APP_TRACKER);
    mTracker.a("Wallhub - Main Screen");
    // Send a screen view.
    mTracker.a(new HitBuilders.AppViewBuilder().a());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Results go to whatever callback MainApplication currently holds and are dropped when there
    // is none; super is not called.
    if (MainApplication.getInstance().permissionCallback != null)
      MainApplication.getInstance().permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    // Returning true lets the inflated menu be shown.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Only the filter item is handled here, and every item still reaches the superclass.
    switch (item.getItemId()) {
      case R.id.filter:
        showResolutionDialog();
        break;
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Lists R.array.resolutions as single-choice rows. The same ArrayAdapter is given to
   * ResolutionDialogListener, and a second button labelled CLEAR FILTER uses FilterResetListener.
   */
  private void showResolutionDialog() {
    android.support.v7.a.t builder = new android.support.v7.a.t(this);
    builder.a("Select Resolution");

    String[] resolutions = getResources().getStringArray(R.array.resolutions);
    final ArrayAdapter<String> adapter =
            new ArrayAdapter<>(
                this, android.R.layout.select_dialog_singlechoice, resolutions);

    builder.b("CLEAR FILTER", new FilterResetListener(this));

    builder.a(adapter, new ResolutionDialogListener(this, adapter));

    builder.c();
  }

  final void loadWallpapers(String newSearchUrl) {
    // Puts the paging state back to the field initializers (no items, loading true, threshold 5,
    // no previous total, page 1), so the new search starts from its first page.
    totalItemCount = 0;
    loading = true;
    previousTotal = 0;
    visibleThreshold = 5;
    wallpapers.clear();
    adapter.c();
    // The empty view is made visible at once, before anything from the new search has been loaded.
    findViewById(R.id.empty).setVisibility(View.VISIBLE);
    setSearchUrl(newSearchUrl);
    page = 1;
    // The refresh runnable is posted only after the URL and page have been reset, so it sees the
    // new search.
    MainApplication
        .getInstance()
        .getHandler()
        .post(new MainRefreshRunnable(this));
  }
}
