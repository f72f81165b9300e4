/*
 * Records, for each connection name, the elapsedRealtime at which it was last added, in a map
 * bounded by a capacity. a(String) makes room when the map is full by evicting stale entries, then
 * returns the previous time for that name. b(String) forgets a name. Both methods lock on the
 * instance.
 */
package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.util.Log;

public class zze {
  private final int b;
  private final long a;
  private final ArrayMap<String, Long> c;

  public zze() {
    this.a = 60000L;
    this.b = 10;
    this.c = new ArrayMap(this.b);
  }

  public zze(int capacity, long windowMillis) {
    this.a = windowMillis;
    this.b = capacity;
    this.c = new ArrayMap();
  }

  /**
   * Iterates from the end so that removeAt does not shift entries that are still to be checked.
   */
  private void a(long windowMillis, long now) {
    for (int i = this.c.size() - 1; i >= 0; --i)
      if (now - this.c.valueAt(i).longValue() > windowMillis)
        this.c.removeAt(i);
  }

  public Long a(String connection) {
    long now = SystemClock.elapsedRealtime();
    long windowMillis = this.a;
    synchronized (this) {
      // halve the threshold until enough old entries have been evicted
      while (this.c.size() >= this.b) {
        // With the default capacity of 10 and window of 60000 ms, if all entries are 20 s old, the
        // passes at 60000 and 30000 ms remove none and the pass at 15000 ms removes all. The
        // logged value is the already halved one.
        this.a(windowMillis, now);
        windowMillis /= 2L;
        Log.w("ConnectionTracker", "The max capacity " + this.b
            + " is not enough. Current durationThreshold is: " + windowMillis);
      }
      // Returns the time previously stored for this name, or null if the name is new.
      return (Long) this.c.put(connection, Long.valueOf(now));
    }
  }

  public boolean b(String connection) {
    synchronized (this) {
      return this.c.remove(connection) != null;
    }
  }
}
