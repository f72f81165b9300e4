// Stand-in for Play services' SafeParcelReader, for the layout that zzb writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.ArrayList;

public final class zza implements SafeParcelErrors {

  /** Reads an object's length; gives the offset of its end. */
  public static int b(Parcel in) {
    int length = in.readInt();
    return in.dataPosition() + length;
  }

  /** Reads a field header. */
  public static int a(Parcel in) {
    return in.readInt();
  }

  /** The id of the field. */
  public static int a(int header) {
    return header & 0xFFFF;
  }

  private static int length(int header) {
    return header >>> 16;
  }

  public static int d(Parcel in, int header) {
    return in.readInt();
  }

  public static long f(Parcel in, int header) {
    return in.readLong();
  }

  public static float i(Parcel in, int header) {
    return in.readFloat();
  }

  public static String l(Parcel in, int header) {
    return length(header) == 0 ? null : in.readString();
  }

  public static ArrayList<String> x(Parcel in, int header) {
    return length(header) == 0 ? null : in.createStringArrayList();
  }

  /** Skips the field. */
  public static void b(Parcel in, int header) {
    in.setDataPosition(in.dataPosition() + length(header));
  }
}
