// Stand-in for Play services' nano input, over CodedInputByteBufferNano of protobuf-javanano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * Read errors come out as an unchecked IllegalArgumentException in this stub, unlike protobuf
 * nano, whose reads throw IOException.
 */
public final class zzsm {
  final CodedInputByteBufferNano in;

  public zzsm(byte[] data) {
    in = CodedInputByteBufferNano.newInstance(data);
  }

  private interface Read<T> {
    T read() throws IOException;
  }

  private static <T> T read(Read<T> read) {
    try {
      return read.read();
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The next tag, 0 at the end. */
  public int a() {
    return read(in::readTag);
  }

  public long d() {
    return read(in::readInt64);
  }

  public int e() {
    return read(in::readInt32);
  }

  public boolean f() {
    return read(in::readBool);
  }

  public String g() {
    return read(in::readString);
  }

  public byte[] h() {
    return read(in::readBytes);
  }
}
