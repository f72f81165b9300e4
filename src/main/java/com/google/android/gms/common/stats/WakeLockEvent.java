/*
 * Holds one wake lock event as thirteen final values and makes it Parcelable. Values go in once
 * through the constructor and come back out through single-letter accessors, with nothing checked
 * or changed on the way. Writing a parcel is handed to the static zzh.a, and the public CREATOR
 * field, of type zzh, is what readers of the parcel use.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A wake lock event, written to and read from a parcel by zzh.
 */
public final class WakeLockEvent implements Parcelable {
  public static final zzh CREATOR = new zzh();

  /**
   * Holds the versionCode argument and is read directly, since no accessor returns it.
   */
  final int a;
  private final long timeMillis;
  private final int eventType;
  private final String wakeLockName;
  private final int eventValue;
  private final List<String> packages;
  private final String packageName;
  private final long timeout;
  private final int indexOf;
  private final String secondaryName;
  private final String recyclingKey;
  private final float batteryStatus;
  private final long uptimeMillis;

  /**
   * Stores every argument unchanged; the packages list is kept as the same object the caller
   * passed, and null strings or lists are accepted.
   */
  public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName,
      int eventValue, List<String> packages, String packageName, long timeout, int indexOf,
      String secondaryName, String recyclingKey, float batteryStatus, long uptimeMillis) {
    this.a = versionCode;
    this.timeMillis = timeMillis;
    this.eventType = eventType;
    this.wakeLockName = wakeLockName;
    this.eventValue = eventValue;
    this.packages = packages;
    this.packageName = packageName;
    this.timeout = timeout;
    this.indexOf = indexOf;
    this.secondaryName = secondaryName;
    this.recyclingKey = recyclingKey;
    this.batteryStatus = batteryStatus;
    this.uptimeMillis = uptimeMillis;
  }

  /**
   * The accessors follow constructor order except that d() returns secondaryName while e() returns
   * eventValue, and there is no i() or l().
   */
  public long a() {
    return timeMillis;
  }

  public int b() {
    return eventType;
  }

  public String c() {
    return wakeLockName;
  }

  public String d() {
    return secondaryName;
  }

  public int e() {
    return eventValue;
  }

  public List<String> f() {
    return packages;
  }

  public String g() {
    return packageName;
  }

  public long h() {
    return timeout;
  }

  public int j() {
    return indexOf;
  }

  public String k() {
    return recyclingKey;
  }

  public float m() {
    return batteryStatus;
  }

  public long n() {
    return uptimeMillis;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the writing side lives here; this method adds nothing of its own to the parcel.
    zzh.a(this, dest, flags);
  }
}
