/*
 * Exercises WallpaperActivity and the main grid's download button under Robolectric, with
 * App.server() run before each test. Colours are checked against StandInServer.colour, which
 * paints each picture in one colour. Downloads are checked through the shadow of the system
 * DownloadManager. Permission answers are delivered by hand with the codes each screen asks with:
 * 300 from WallpaperActivity's menu and 200 from MainActivity's grid. The last test points the
 * http proxy port at a closed port and expects the grid to show the unsplash photos instead.
 */
package com.ixmenex.wallhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.host.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
  private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Before
  public void setUp() throws Exception {
    App.server();
  }

  /**
   * Shadow of the application's DownloadManager, where requests enqueued by the activities can be
   * counted and inspected.
   */
  private static ShadowDownloadManager downloads() {
    return shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.DOWNLOAD_SERVICE));
  }

  /**
   * Grants storage on the application shadow. Tests call this before the action or before
   * delivering a GRANTED result, so the two agree.
   */
  private static void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
  }

  /** Waits for the first grid item's thumbnail; gives that item's view. */
  private static View firstItem(MainActivity activity) throws Exception {
    App.waitFor(() -> activity.recyclerView.getChildCount() > 0
        && ((ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.networkImageView)).getDrawable() != null);
    return activity.recyclerView.getChildAt(0);
  }

  private static WallpaperActivity open(Intent intent) throws Exception {
    // Builds the activity with the given intent and returns once fullBitmap is set, so callers can
    // read it at once.
    WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    App.waitFor(() -> activity.fullBitmap != null);
    return activity;
  }

  private static void assertNear(int expected, int actual) {
    // Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha, allowing a
    // difference of 8 in each for JPEG, palette and blur drift. 0x3366CC against 0x3569C8 differs
    // by 2, 3 and 4, so it passes.
    for (int shift = 0; shift <= 16; shift += 8) {
      assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 8);
    }
  }

  @Test
  public void tapOpensBlurredFullWallpaperWithPaletteStatusBar() throws Exception {
    MainActivity main = MainActivityTest.start();
    firstItem(main).findViewById(R.id.networkImageView).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    String id = main.wallpapers.get(0).getId();
    assertEquals(id, intent.getStringExtra("id"));
    WallpaperActivity activity = open(intent);
    // StandInServer fills each picture with colour(id), so the palette's status bar colour and the
    // centre of the blurred image should both sit near it.
    int colour = StandInServer.colour(Integer.parseInt(id));
    // The wait ends once the status bar is neither black nor 0, which is taken here as the palette
    // having been applied.
    App.waitFor(() -> activity.getWindow().getStatusBarColor() != Color.BLACK
        && activity.getWindow().getStatusBarColor() != 0);
    assertNear(colour, activity.getWindow().getStatusBarColor());
    // 240 is the width StandInServer gives full-size pictures.
    assertEquals(240, activity.fullBitmap.getWidth());
    assertEquals(activity.fullBitmap, ((BitmapDrawable) activity.fullImageView.getDrawable()).getBitmap());
    Bitmap blurred = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.blurImage)).getDrawable()).getBitmap();
    assertNear(colour, blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2));
    assertEquals(View.GONE, activity.findViewById(R.id.avloadingIndicatorView).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_bar).getVisibility());
    // The toolbar's navigation click must finish the activity.
    App.clickNavigation(activity);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void menuSharesDownloadsAndSetsWallpaper() throws Exception {
    grantStorage();
    WallpaperActivity activity = open(new Intent().putExtra("id", "1005").putExtra("check", 0));

    // Sharing goes through a chooser. The wrapped intent's EXTRA_STREAM must be a Uri that the
    // content resolver can open and decode into a bitmap.
    shadowOf(activity).clickMenuItem(R.id.share);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertNotNull(android.graphics.BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)));

    shadowOf(activity).clickMenuItem(R.id.download);
    assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
    // downloadId is the id the download menu enqueued under. The request's URL and destination
    // file are both built from wallpaper id 1005.
    DownloadManager.Request request = downloads().getRequest(activity.downloadId);
    assertEquals(Uri.parse("http://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-1005.jpg"),
        shadowOf(request).getUri());
    assertTrue(shadowOf(request).getDestination().toString().endsWith("/wallpaper1005.jpg"));
    // The completion broadcast is sent by hand with the same id, and the "Download Complete" toast
    // must follow it.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
    App.waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));

    shadowOf(activity).clickMenuItem(R.id.sethomeWallpaper);
    WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
    // The wallpaper is set later, so the wait is for the system wallpaper bitmap to appear.
    App.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
  }

  @Test
  public void refusedStoragePermissionChangesNothing() throws Exception {
    WallpaperActivity activity = open(new Intent().putExtra("id", "1005").putExtra("check", 0));
    shadowOf(activity).clickMenuItem(R.id.download);
    // Without permission the menu asks with code 300, and a refusal must enqueue nothing and show
    // no toast.
    assertEquals(300, shadowOf(activity).getLastRequestedPermission().requestCode);
    activity.onRequestPermissionsResult(300, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(0, downloads().getRequestCount());
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test
  public void gridDownloadButtonEnqueuesOrAsksForPermission() throws Exception {
    MainActivity main = MainActivityTest.start();
    View item = firstItem(main);
    item.findViewById(R.id.download).performClick();
    // The grid's button asks with code 200, and a refusal enqueues nothing.
    assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
    main.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(0, downloads().getRequestCount());

    // The second click asks again, and the grant plus the GRANTED result enqueue a request saving
    // to wallpaper<id>.jpg.
    item.findViewById(R.id.download).performClick();
    grantStorage();
    main.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals("Download in progress", ShadowToast.getTextOfLatestToast());
    assertEquals(1, downloads().getRequestCount());
    assertTrue(shadowOf(downloads().getRequest(0)).getDestination().toString()
        .endsWith("/wallpaper" + main.wallpapers.get(0).getId() + ".jpg"));
    // With storage now held, a further click enqueues straight away, making two requests.
    item.findViewById(R.id.download).performClick();
    assertEquals(2, downloads().getRequestCount());
  }

  @Test
  public void fallbackGridOpensAndDownloadsUnsplashPhoto() throws Exception {
    // Port 0 picks a free port and the try block closes the socket, so nothing listens there and
    // plain HTTP requests through the proxy are refused. The https proxy settings stay as they
    // were.
    try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
      System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The grid must hold StandInServer.UNSPLASH_PHOTOS items, which is ten, and hide the empty
    // view.
    App.waitFor(() -> main.recyclerView.getCount() == StandInServer.UNSPLASH_PHOTOS
        && main.findViewById(R.id.empty).getVisibility() == View.GONE);
    View item = firstItem(main);
    item.findViewById(R.id.download).performClick();
    grantStorage();
    main.onRequestPermissionsResult(200, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals(1, downloads().getRequestCount());

    // With its drawable cleared, a tap on the second item still opens an activity, but with no
    // "image" extra.
    ImageView unloaded = main.recyclerView.getChildAt(1).findViewById(R.id.networkImageView);
    unloaded.setImageDrawable(null);
    unloaded.performClick();
    assertEquals(null, shadowOf(main).getNextStartedActivity().getParcelableExtra("image"));
    item.findViewById(R.id.networkImageView).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    // The "id" extra carries the regular (w=1080) URL of photo 5000, the first one in the unsplash
    // list, and the opened picture has that photo's colour.
    assertEquals("https://images.unsplash.com/photo-5000?w=1080", intent.getStringExtra("id"));
    WallpaperActivity activity = open(intent);
    assertNear(StandInServer.colour(5000), activity.fullBitmap.getPixel(10, 10));
  }
}
