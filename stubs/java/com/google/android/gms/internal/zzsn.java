// Stand-in for Play services' nano output, over CodedOutputByteBufferNano of protobuf-javanano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class zzsn {
  private final CodedOutputByteBufferNano out;

  public zzsn(byte[] buffer) {
    out = CodedOutputByteBufferNano.newInstance(buffer);
  }

  /** The buffer has no room left. */
  public static class zza extends IOException {
    zza(IOException cause) {
      super(cause);
    }
  }

  private interface Write {
    void write() throws IOException;
  }

  /**
   * Any IOException, such as the library's OutOfSpaceException on a full buffer, is rethrown
   * wrapped in zza here, unlike nano, which throws its own exception directly.
   */
  private static void write(Write write) throws zza {
    try {
      write.write();
    } catch (IOException e) {
      throw new zza(e);
    }
  }

  public void a(int field, long value) throws zza {
    write(() -> out.writeInt64(field, value));
  }

  public void a(int field, int value) throws zza {
    write(() -> out.writeInt32(field, value));
  }

  public void a(int field, boolean value) throws zza {
    write(() -> out.writeBool(field, value));
  }

  public void a(int field, String value) throws zza {
    write(() -> out.writeString(field, value));
  }

  public void a(int field, byte[] value) throws zza {
    write(() -> out.writeBytes(field, value));
  }

  public static int c(int field, long value) {
    return CodedOutputByteBufferNano.computeInt64Size(field, value);
  }

  public static int b(int field, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(field, value);
  }

  public static int b(int field, boolean value) {
    return CodedOutputByteBufferNano.computeBoolSize(field, value);
  }

  public static int b(int field, String value) {
    return CodedOutputByteBufferNano.computeStringSize(field, value);
  }

  public static int b(int field, byte[] value) {
    return CodedOutputByteBufferNano.computeBytesSize(field, value);
  }
}
