// Stand-in for Play services' AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
  /** The ad loaded. */
  public void a() {
  }
}
