package com.ixmenex.wallhub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.free.R;
import com.ixmenex.wallhub.host.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The stand-in server for the tests of this JVM, and waiting for work of other threads. */
public final class App {
  private static StandInServer server;

  private App() {
  }

  /** The running server, the proxy settings pointed at it. */
  public static synchronized StandInServer server() throws Exception {
    if (server == null) {
      server = new StandInServer(RuntimeEnvironment.getApplication().getResources()
          .getStringArray(R.array.resolutions));
    }
    server.useAsProxy();
    return server;
  }

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      Thread.sleep(10);
    }
  }

  /** Clicks the toolbar's navigation button. */
  public static void clickNavigation(android.app.Activity activity) {
    android.view.ViewGroup toolbar = activity.findViewById(R.id.tool_bar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
  }

  static List<String> ids(List<Wallpaper> wallpapers) {
    return wallpapers.stream().map(Wallpaper::getId).collect(Collectors.toList());
  }

  /** The ids of one page that the server gives for the list. */
  static List<String> page(int page, String kind, String... query) {
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(page));
    for (int i = 0; i < query.length; i += 2) {
      params.put(query[i], query[i + 1]);
    }
    return server.page(kind, params).stream().map(w -> String.valueOf(w.id)).collect(Collectors.toList());
  }
}
