/*
 * Holds four optional values and reads and writes them as fields 1 to 4 through zzsm and zzsn: a
 * long a, an int b limited to 0..3, a boolean c and an int d limited to 1..31. Parsing drops
 * out-of-range values for b and d instead of failing. b() must size exactly what a(zzsn) writes.
 * a() clears all four fields and sets S to -1, and the constructor calls it.
 */
package com.google.ads.a.a;

import com.google.android.gms.internal.zzsm;
import com.google.android.gms.internal.zzsn;
import com.google.android.gms.internal.zzsu;
import com.google.android.gms.internal.zzsx;

public final class f extends zzsu {
  public Long a;
  public Integer b;
  public Boolean c;
  public Integer d;

  public f() {
    a();
  }

  public f a() {
    a = null;
    b = null;
    c = null;
    d = null;
    S = -1;
    return this;
  }

  public f a(zzsm input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8:
          a = input.d();
          break;
        case 16: {
          // only the values 0..3 are accepted
          int value = input.e();
          // The value is consumed either way. A rejected one, say 7, leaves b as it was (null or
          // an earlier accepted value), and continue moves on to the next tag of the outer loop.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              b = value;
              continue;
            default:
              continue;
          }
        }
        case 24:
          c = input.f();
          break;
        case 32: {
          // only the values 1..31 are accepted
          int value = input.e();
          // Zero is rejected here, unlike for b, so a zero value leaves d unchanged.
          switch (value) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
            case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
            case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
            case 25: case 26: case 27: case 28: case 29: case 30: case 31:
              d = value;
              continue;
            default:
              continue;
          }
        }
        default:
          if (!zzsx.a(input, tag)) {
            return this;
          }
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
      output.a(2, b.intValue());
    }
    if (c != null) {
      output.a(3, c.booleanValue());
    }
    if (d != null) {
      output.a(4, d.intValue());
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
      // The long field is sized with zzsn.c and the int and boolean fields with zzsn.b overloads,
      // each matching the write call for the same field in a(zzsn).
      size += zzsn.b(2, b.intValue());
    }
    if (c != null) {
      size += zzsn.b(3, c.booleanValue());
    }
    if (d != null) {
      size += zzsn.b(4, d.intValue());
    }
    return size;
  }

  @Override
  public zzsu b(zzsm input) {
    return a(input);
  }
}
