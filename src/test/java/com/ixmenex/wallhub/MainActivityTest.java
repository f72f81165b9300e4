/*
 * Drives MainActivity, and the screens it opens, under Robolectric against the local test server
 * that App.server starts and points the proxy at. Loaded wallpaper ids are compared with the pages
 * the server itself reports for the same query. Work on other threads is awaited with App.waitFor,
 * which idles the main looper until a condition holds. Animations, toasts, dialogs and started
 * intents are read through Robolectric shadows, and each next screen is built from the intent the
 * previous one started.
 */
package com.ixmenex.wallhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.host.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void setUp() throws Exception {
    // Runs before each test so the proxy points at the server again; App.server creates the server
    // only once per JVM.
    App.server();
  }

  static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waits until 24 wallpapers have arrived, one page here; a page of any other size makes this
    // time out after ten seconds.
    App.waitFor(() -> activity.wallpapers.size() == 24);
    return activity;
  }

  @Test
  public void startShowsFirstPopularPage() throws Exception {
    MainActivity activity = start();
    List<String> shown = App.ids(activity.wallpapers);
    // Either sorting is accepted, so the test passes whichever one the first page was loaded with.
    assertTrue(shown.equals(App.page(1, "search", "sorting", "views"))
        || shown.equals(App.page(1, "search", "sorting", "favorites")));
    assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    // The grid's own count must match the list, which shows that the adapter has been told about
    // the new items.
    assertEquals(24, ((GridView) activity.recyclerView).getCount());
    assertEquals("Ad", ((android.widget.TextView) activity.findViewById(R.id.adView)).getText().toString());
    // Exactly one screen name must have been sent to the app tracker: the main screen's.
    assertEquals(List.of("Wallhub - Main Screen"), ((MainApplication) RuntimeEnvironment.getApplication())
        .getTracker(TrackerType.APP_TRACKER).sentScreens);
  }

  @Test
  public void noNetworkShowsNotice() {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, starting the activity must show the no-connectivity toast.
    shadowOf(manager).setActiveNetworkInfo(null);
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void scrollingNearTheEndAppendsNextPage() throws Exception {
    MainActivity activity = start();
    // Letting 500 ms pass without scrolling must not load more, so the count stays at one page.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(24, activity.wallpapers.size());
    List<String> first = App.ids(activity.wallpapers);
    // Selecting item 20 of 24 brings the grid near its end, which must load page 2 and append it
    // while the first 24 ids stay in place.
    activity.recyclerView.setSelection(20);
    App.waitFor(() -> activity.wallpapers.size() == 48);
    assertEquals(first, App.ids(activity.wallpapers).subList(0, 24));
    assertEquals(2, activity.page);
  }

  @Test
  public void menuOpensAndHamburgerClosesIt() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The menu view is found as the parent of its hamburger button.
    View menu = (View) activity.findViewById(R.id.guillotine_hamburger).getParent();
    assertEquals(View.INVISIBLE, menu.getVisibility());
    activity.findViewById(R.id.menu).performClick();
    // The open animation must use 250 ms, so 300 ms of idling lets it finish.
    assertEquals(250L, menu.animate().getDuration());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(View.VISIBLE, menu.getVisibility());
    assertEquals(0f, menu.getRotation(), 0.01f);
    activity.findViewById(R.id.guillotine_hamburger).performClick();
    // Closing hides the menu only in the animation's end callback, so the looper must run past the
    // duration before the INVISIBLE check.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertEquals(-90f, menu.getRotation(), 0.01f);
    assertEquals(View.INVISIBLE, menu.getVisibility());
  }

  @Test
  public void latestRestartsFromItsFirstPageAndPagesOn() throws Exception {
    MainActivity activity = start();
    activity.findViewById(R.id.menu).performClick();
    // The menu is allowed to finish turning in before latest is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    activity.findViewById(R.id.latest).performClick();
    assertEquals("Loading Latest Wallpapers", ShadowToast.getTextOfLatestToast());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    // Tapping latest must also close the menu, which is invisible once the close animation has
    // ended.
    assertEquals(View.INVISIBLE, ((View) activity.findViewById(R.id.latest).getParent()).getVisibility());
    App.waitFor(() -> App.ids(activity.wallpapers).equals(App.page(1, "latest")));
    activity.recyclerView.setSelection(20);
    // The second latest page must land after the first 24 items instead of replacing them.
    App.waitFor(() -> App.ids(activity.wallpapers).subList(24, activity.wallpapers.size()).equals(App.page(2, "latest")));
  }

  @Test
  public void randomRestartsTheGrid() throws Exception {
    MainActivity activity = start();
    List<String> before = App.ids(activity.wallpapers);
    activity.findViewById(R.id.random).performClick();
    assertEquals("Loading Random Wallpapers", ShadowToast.getTextOfLatestToast());
    // Random must replace the list with a fresh 24 rather than append to it, and the new ids must
    // differ from the first load.
    App.waitFor(() -> activity.wallpapers.size() == 24 && !App.ids(activity.wallpapers).equals(before));
  }

  @Test
  public void resolutionFilterAppliesAndClears() throws Exception {
    MainActivity activity = start();
    shadowOf(activity).clickMenuItem(R.id.filter);
    // Picks item 2 of the resolution dialog; the confirmation dialog that follows must show that
    // resolution's text.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("1920x1080", shadowOf(confirm).getMessage().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The expected ids come from the server's own search with the resolution parameter added to
    // the default sorting.
    List<String> filtered = App.page(1, "search", "sorting", "views", "resolutions", "1920x1080");
    App.waitFor(() -> App.ids(activity.wallpapers).equals(filtered));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.filter_applied).getVisibility());

    shadowOf(activity).clickMenuItem(R.id.filter);
    // The filter dialog's negative button must clear the filter, reload the unfiltered first page
    // and hide filter_applied.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    App.waitFor(() -> App.ids(activity.wallpapers).equals(App.page(1, "search", "sorting", "views")));
    assertEquals(View.GONE, activity.findViewById(R.id.filter_applied).getVisibility());
  }

  @Test
  public void searchBarOpensTitledResults() throws Exception {
    MainActivity activity = start();
    EditText bar = activity.findViewById(R.id.search_bar_wallpaper);
    // The query contains a space and must reach the search intact: the title shows it whole, and
    // the results differ from a search for its first word alone.
    bar.setText("nature floating");
    bar.onEditorAction(EditorInfo.IME_ACTION_DONE);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    assertEquals("Search : nature floating", ((android.widget.TextView) search.findViewById(R.id.title)).getText().toString());
    List<String> found = App.page(1, "search", "q", "nature floating");
    assertTrue(!found.isEmpty() && !found.equals(App.page(1, "search", "q", "nature")));
    App.waitFor(() -> App.ids(search.wallpapers).equals(found));
    assertEquals(View.GONE, search.findViewById(R.id.avloadingIndicatorView).getVisibility());
    GridView grid = search.findViewById(R.id.recycler_view);
    App.waitFor(() -> grid.getChildCount() > 0);
    // Tapping download on the first result must ask for storage permission with request code 200.
    grid.getChildAt(0).findViewById(R.id.download).performClick();
    assertEquals(200, shadowOf(search).getLastRequestedPermission().requestCode);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The grant is set on the application and fed to the result callback by hand, after which the
    // download must start.
    search.onRequestPermissionsResult(200, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals("Download in progress", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tagTapOpensItsResults() throws Exception {
    MainActivity activity = start();
    activity.findViewById(R.id.tags).performClick();
    TagsActivity tags = Robolectric.buildActivity(TagsActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    GridView grid = tags.findViewById(R.id.list);
    // The tags screen is expected to list 45 tags.
    assertEquals(45, grid.getCount());
    // performItemClick takes a view, a position and an id; 3 is used for both numbers, and the
    // started intent must carry that tag under "search".
    grid.performItemClick(grid.getChildAt(3), 3, 3);
    Intent intent = shadowOf(tags).getNextStartedActivity();
    assertEquals(tags.tags.get(3), intent.getStringExtra("search"));
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    // Results opened from a tag get a generic title instead of showing the query.
    assertEquals("Search Result", ((android.widget.TextView) search.findViewById(R.id.title)).getText().toString());
    App.waitFor(() -> App.ids(search.wallpapers).equals(App.page(1, "search", "q", tags.tags.get(3))));
  }

  @Test
  public void unreachableWallhavenFallsBackToUnsplash() throws Exception {
    // Binding and then closing a socket leaves a local port with nothing listening. Pointing the
    // proxy at it makes the primary source unreachable, so the grid is expected to fill from the
    // fallback source instead.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The adapter may not exist yet while the fallback loads, so it is checked for null before its
    // count is read.
    App.waitFor(() -> activity.recyclerView.getAdapter() != null
        && ((GridView) activity.recyclerView).getCount() == StandInServer.UNSPLASH_PHOTOS
        && activity.findViewById(R.id.empty).getVisibility() == View.GONE);
    // Both addresses are built from the same photo, and only the width parameter differs: 1080 for
    // the full image and 400 for the thumbnail.
    assertEquals("https://images.unsplash.com/photo-5000?w=1080", activity.wallpapers.get(0).getUrl());
    assertEquals("https://images.unsplash.com/photo-5000?w=400", activity.wallpapers.get(0).getThumbUrl());
    assertTrue(activity.recyclerView.getAdapter() != null);
  }

  @Test
  public void settingsGoProAndPuzzleEntriesOpenTheirScreens() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // GoPro, Puzzle and Settings are each checked through the next intent the activity started.
    activity.findViewById(R.id.gopro).performClick();
    assertEquals("market://details?id=com.ixmenex.wallhub.pro",
        shadowOf(activity).getNextStartedActivity().getDataString());
    activity.findViewById(R.id.puzzle).performClick();
    assertEquals(PuzzleActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.settings).performClick();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    android.widget.ListView list = settings.findViewById(R.id.listview);
    assertEquals("Rate Wallhub", list.getAdapter().getItem(0));
    list.performItemClick(list.getChildAt(0), 0, 0);
    // The rate link carries the free edition's package name, since the link is built from
    // getPackageName.
    assertEquals("market://details?id=com.ixmenex.wallhub.free",
        shadowOf(settings).getNextStartedActivity().getDataString());
    list.performItemClick(list.getChildAt(1), 1, 1);
    Intent chooser = shadowOf(settings).getNextStartedActivity();
    // The share intent sits inside the chooser and is read back from its EXTRA_INTENT extra.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("https://play.google.com/store/apps/details?id=com.ixmenex.wallhub.free",
        share.getStringExtra(Intent.EXTRA_TEXT));
    // Clicking the toolbar's navigation button must finish the settings screen.
    App.clickNavigation(settings);
    assertTrue(settings.isFinishing());
  }
}
