// Stand-in for Play services' InterstitialAd: it loads at once, tells its listener on the main
// thread, and showing it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private AdListener listener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.a();
      }
    });
  }

  /** Sets the listener. */
  public void a(AdListener listener) {
    this.listener = listener;
  }

  /** Shows the ad. */
  public void a() {
  }
}
