// Stand-in for Play services' SafeParcelWriter, with a layout of its own: an object is an int
// length and its fields; a field is an int header (payload length << 16 | id) and its payload.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.List;

public final class zzb {
  /** Begins an object; its position goes to a(Parcel, int). */
  public static int a(Parcel dest) {
    int position = dest.dataPosition();
    dest.writeInt(0);
    return position;
  }

  /** Ends the object begun at the position. */
  public static void a(Parcel dest, int position) {
    int end = dest.dataPosition();
    dest.setDataPosition(position);
    dest.writeInt(end - position - 4);
    dest.setDataPosition(end);
  }

  private static int open(Parcel dest, int id) {
    int position = dest.dataPosition();
    dest.writeInt(id);
    return position;
  }

  private static void close(Parcel dest, int position, int id) {
    int end = dest.dataPosition();
    dest.setDataPosition(position);
    dest.writeInt((end - position - 4) << 16 | id);
    dest.setDataPosition(end);
  }

  public static void a(Parcel dest, int id, int value) {
    int position = open(dest, id);
    dest.writeInt(value);
    close(dest, position, id);
  }

  public static void a(Parcel dest, int id, long value) {
    int position = open(dest, id);
    dest.writeLong(value);
    close(dest, position, id);
  }

  public static void a(Parcel dest, int id, float value) {
    int position = open(dest, id);
    dest.writeFloat(value);
    close(dest, position, id);
  }

  /** Writes the string; a null is written as an empty field when writeNull is set, else skipped. */
  public static void a(Parcel dest, int id, String value, boolean writeNull) {
    if (value != null || writeNull) {
      int position = open(dest, id);
      if (value != null) {
        dest.writeString(value);
      }
      close(dest, position, id);
    }
  }

  /** Writes the strings; a null is written as an empty field when writeNull is set, else skipped. */
  public static void a(Parcel dest, int id, List<String> value, boolean writeNull) {
    if (value != null || writeNull) {
      int position = open(dest, id);
      if (value != null) {
        dest.writeStringList(value);
      }
      close(dest, position, id);
    }
  }
}
