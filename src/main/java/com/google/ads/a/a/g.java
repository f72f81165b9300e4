/*
 * Holds an optional long a, string b and byte array c, read from zzsm and written to zzsn as
 * fields 1, 3 and 4; field 2 is never read or written. b() sizes exactly the writes made by
 * a(zzsn). a() clears all three fields and sets S to -1.
 */
package com.google.ads.a.a;

import com.google.android.gms.internal.zzsm;
import com.google.android.gms.internal.zzsn;
import com.google.android.gms.internal.zzsu;
import com.google.android.gms.internal.zzsx;

public final class g extends zzsu {
  public Long a;
  public String b;
  public byte[] c;

  public g() {
    a();
  }

  public g a() {
    a = null;
    b = null;
    c = null;
    S = -1;
    return this;
  }

  public g a(zzsm input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8:
          a = input.d();
          break;
        // Each tag is eight times its field number, plus 2 for the string and bytes fields: 26 is
        // field 3 and goes into b, and 34 is field 4 and goes into c. The order of the cases does
        // not matter.
        case 34:
          c = input.h();
          break;
        case 26:
          b = input.g();
          break;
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
      output.a(3, b);
    }
    if (c != null) {
      output.a(4, c);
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
      size += zzsn.b(3, b);
    }
    if (c != null) {
      size += zzsn.b(4, c);
    }
    return size;
  }

  @Override
  public zzsu b(zzsm input) {
    return a(input);
  }
}
