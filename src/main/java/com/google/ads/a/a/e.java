/*
 * Holds two optional 64-bit numbers, a and b, and converts them to and from the zzsm and zzsn
 * streams. a(zzsm) fills them from tags 8 and 16, and a(zzsn) writes each non-null one as field 1
 * or 2. b() totals the sizes of exactly those writes, so the two methods must change together. c()
 * clears both fields and sets S to -1, and the constructor calls it.
 */
package com.google.ads.a.a;

import com.google.android.gms.internal.zzsm;
import com.google.android.gms.internal.zzsn;
import com.google.android.gms.internal.zzss;
import com.google.android.gms.internal.zzsu;
import com.google.android.gms.internal.zzsx;

public final class e extends zzsu {
  /**
   * Built once, on the first a() call, under a lock on zzss.a; the second null check inside the
   * lock stops two racing threads from both creating it.
   */
  private static volatile e[] c;

  public Long a;
  public Long b;

  public e() {
    c();
  }

  public static e[] a() {
    if (c == null) {
      synchronized (zzss.a) {
        if (c == null) {
          c = new e[0];
        }
      }
    }
    return c;
  }

  public e a(zzsm input) {
    while (true) {
      int tag = input.a();
      // Tag 0 ends the input, and an unknown tag that zzsx.a refuses to skip also ends parsing; in
      // both cases the values read so far are kept.
      switch (tag) {
        default:
          if (!zzsx.a(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8:
          a = input.d();
          break;
        case 16:
          b = input.d();
          break;
      }
    }
  }

  @Override
  public void a(zzsn output) throws zzsn.zza {
    if (a != null) {
      output.a(1, a.longValue());
    }
    if (b != null) {
      output.a(2, b.longValue());
    }
    super.a(output);
  }

  @Override
  protected int b() {
    int size = super.b();
    if (a != null) {
      size += zzsn.c(1, a.longValue());
    }
    if (b != null) {
      size += zzsn.c(2, b.longValue());
    }
    return size;
  }

  @Override
  public zzsu b(zzsm input) {
    return a(input);
  }

  public e c() {
    a = null;
    b = null;
    S = -1;
    return this;
  }
}
