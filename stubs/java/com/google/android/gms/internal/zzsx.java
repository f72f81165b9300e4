// Stand-in for Play services' nano wire format, over WireFormatNano of protobuf-javanano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzsx {
  /** Skips the unknown field of the tag; false at the end of the message. */
  public static boolean a(zzsm input, int tag) {
    try {
      return WireFormatNano.parseUnknownField(input.in, tag);
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
