// Stand-in for Play services' nano internals: the lock for lazily made empty arrays.
package com.google.android.gms.internal;

public final class zzss {
  public static final Object a = new Object();
}
