// Stand-in for the device: starts the stand-in server, points the proxy settings at it, launches the
// manifest's launcher activity in Robolectric as a phone would, lets the first page arrive and
// prints what the screen shows.
package com.ixmenex.wallhub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmenex.wallhub.free.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs as a JUnit test under Robolectric, from a test runner or from main, which exits 0 only if
 * every test passes. The launch test starts the package's launch activity, then idles the main
 * looper every 50 ms until the first grid view found depth-first holds items or 15 seconds pass.
 * It then prints the title, the grid counts, each shown non-empty text and the latest toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Launcher.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new StandInServer(app.getResources().getStringArray(R.array.resolutions)).useAsProxy();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
    GridView grid = findGrid(activity.getWindow().getDecorView());
    long end = System.currentTimeMillis() + 15_000;
    while ((grid == null || grid.getCount() == 0) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    System.out.println("Title: " + activity.getTitle());
    System.out.println("Wallpapers in the grid: " + (grid == null ? 0 : grid.getCount())
        + (grid == null ? "" : ", " + grid.getChildCount() + " on screen"));
    printTexts(activity.getWindow().getDecorView());
    if (ShadowToast.shownToastCount() > 0) {
      System.out.println("Notice: " + ShadowToast.getTextOfLatestToast());
    }
  }

  private static GridView findGrid(View view) {
    if (view instanceof GridView) {
      return (GridView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        GridView found = findGrid(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void printTexts(View view) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
      System.out.println("Shows: " + ((TextView) view).getText());
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
