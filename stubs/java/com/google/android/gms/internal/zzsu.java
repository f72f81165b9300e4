// Stand-in for Play services' nano message base (MessageNano of protobuf-javanano).
package com.google.android.gms.internal;

public abstract class zzsu {
  /** The cached serialized size, -1 when not computed. */
  protected volatile int S = -1;

  /** Writes the message. */
  public void a(zzsn output) throws zzsn.zza {
  }

  /** The serialized size. */
  protected int b() {
    return 0;
  }

  /** Merges fields read from the input. */
  public abstract zzsu b(zzsm input);
}
