// Stand-in for Play services' Tracker: keeps the screen name of each hit sent to it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {
  public final List<String> sentScreens = new ArrayList<>();
  private String screenName;

  /** Sets the screen name. */
  public void a(String screenName) {
    this.screenName = screenName;
  }

  /** Sends the hit. */
  public void a(Map<String, String> hit) {
    sentScreens.add(screenName);
  }
}
