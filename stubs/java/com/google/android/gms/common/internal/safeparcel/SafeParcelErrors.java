// Stand-in for Play services' SafeParcelReader.ParseException, which its callers name zza.zza: a
// Java class can't hold a member of its own name, so zza inherits it from here.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public interface SafeParcelErrors {
  /** The parcel does not hold what its layout says. */
  class zza extends RuntimeException {
    public zza(String message, Parcel parcel) {
      super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
  }
}
