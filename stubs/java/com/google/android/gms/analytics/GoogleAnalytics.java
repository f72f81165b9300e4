// Stand-in for Play services' GoogleAnalytics: makes trackers that reach no service.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics a(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A tracker for the property id. */
  public Tracker a(String trackingId) {
    return new Tracker();
  }

  /** A tracker configured by an XML resource. */
  public Tracker a(int configResId) {
    return new Tracker();
  }
}
