/*
 * Writes a WakeLockEvent into a Parcel as numbered fields and rebuilds it from one;
 * createFromParcel and newArray delegate to the two a overloads. The field ids written by the
 * static a method must match the cases in a(Parcel). Ids 3, 7 and 9 are never written and are
 * skipped when read, and an id absent from the parcel leaves its default of zero or null.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzh implements Parcelable.Creator {
  static void a(WakeLockEvent event, Parcel dest, int flags) {
    // The value returned by this opening call is passed to the closing zzb.a call at the end, so
    // every field write must happen between the two calls.
    int dataPosition = zzb.a(dest);
    zzb.a(dest, 1, event.a);
    zzb.a(dest, 2, event.a());
    zzb.a(dest, 4, event.c(), false);
    zzb.a(dest, 5, event.e());
    zzb.a(dest, 6, event.f(), false);
    zzb.a(dest, 8, event.h());
    zzb.a(dest, 10, event.d(), false);
    zzb.a(dest, 11, event.b());
    zzb.a(dest, 12, event.g(), false);
    zzb.a(dest, 13, event.k(), false);
    zzb.a(dest, 14, event.j());
    zzb.a(dest, 15, event.m());
    zzb.a(dest, 16, event.n());
    zzb.a(dest, dataPosition);
  }

  public WakeLockEvent a(Parcel in) {
    // size is the end position of the block, not a field count; the loop reads field headers until
    // dataPosition reaches it.
    int size = zza.b(in);
    int versionCode = 0;
    long timeMillis = 0L;
    int eventType = 0;
    String wakeLockName = null;
    int eventValue = 0;
    ArrayList<String> packages = null;
    String packageName = null;
    long timeout = 0L;
    int indexOf = 0;
    String secondaryName = null;
    String recyclingKey = null;
    float batteryStatus = 0.0F;
    long uptimeMillis = 0L;
    while (in.dataPosition() < size) {
      int pos = zza.a(in);
      // zza.a(pos) extracts the field id from the header just read. For example, id 11 carries
      // event.b() and lands in eventType, and id 14 carries event.j() and lands in indexOf.
      switch (zza.a(pos)) {
        case 1:
          versionCode = zza.d(in, pos);
          break;
        case 2:
          timeMillis = zza.f(in, pos);
          break;
        case 4:
          wakeLockName = zza.l(in, pos);
          break;
        case 5:
          eventValue = zza.d(in, pos);
          break;
        case 6:
          packages = zza.x(in, pos);
          break;
        case 8:
          timeout = zza.f(in, pos);
          break;
        case 10:
          secondaryName = zza.l(in, pos);
          break;
        case 11:
          eventType = zza.d(in, pos);
          break;
        case 12:
          packageName = zza.l(in, pos);
          break;
        case 13:
          recyclingKey = zza.l(in, pos);
          break;
        case 14:
          indexOf = zza.d(in, pos);
          break;
        case 15:
          batteryStatus = zza.i(in, pos);
          break;
        case 16:
          uptimeMillis = zza.f(in, pos);
          break;
        case 3:
        case 7:
        case 9:
        default:
          // Skips the field's data so the loop resumes at the next header instead of misreading
          // it.
          zza.b(in, pos);
      }
    }
    // A position past size means a field claimed more data than the block holds, so the parse
    // fails rather than return a partly wrong event.
    if (in.dataPosition() != size) {
      throw new zza.zza("Overread allowed size end=" + size,
              in);
    }
    // The arguments follow the constructor's order, not the field-id order.
    return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, eventValue, packages, packageName, timeout, indexOf, secondaryName, recyclingKey, batteryStatus, uptimeMillis);
  }

  public WakeLockEvent[] a(int size) {
    return new WakeLockEvent[size];
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return a(source);
  }

  @Override
  public Object[] newArray(int size) {
    return a(size);
  }
}
