/*
 * Runs under Robolectric and checks two things. First, what zze's a and b return as the main
 * looper's clock is moved forward. Second, whether a WakeLockEvent written to a Parcel reads back
 * through CREATOR.a with every value intact, and whether reading throws once the written data is
 * overwritten.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.common.internal.safeparcel.zza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
  /**
   * With Robolectric's paused looper, idling the main looper for a time also moves
   * SystemClock.elapsedRealtime forward by that time, which the tracker test's expected values
   * depend on.
   */
  private static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void trackerGivesPreviousTimeAndEvictsByHalvingWindow() {
    zze tracker = new zze(2, 1000L);
    long start = SystemClock.elapsedRealtime();
    assertNull(tracker.a("x"));
    advance(10);
    // Ten ms after the first call, a("x") is expected to return start, the time of that first
    // call, not the current time.
    assertEquals(Long.valueOf(start), tracker.a("x"));
    assertNull(tracker.a("y"));
    advance(600);
    // full: nothing is older than 1000 ms, both are older than 500 ms
    assertNull(tracker.a("z"));
    // b is expected to be false for x and y, and true for z only the first time it is asked.
    assertFalse(tracker.b("x"));
    assertFalse(tracker.b("y"));
    assertTrue(tracker.b("z"));
    assertFalse(tracker.b("z"));
  }

  private static Parcel written(WakeLockEvent event) {
    Parcel parcel = Parcel.obtain();
    event.writeToParcel(parcel, 0);
    // Rewinds to 0 so that reading starts at the first value written.
    parcel.setDataPosition(0);
    return parcel;
  }

  @Test
  public void wakeLockEventReadsBackFromParcel() {
    // Every value is distinct, so a pair of fields swapped on the way through would fail an
    // assert.
    WakeLockEvent event = new WakeLockEvent(1, 2L, 3, "lock", 4, Arrays.asList("p1", "p2"), "pkg",
        5L, 6, null, "key", 0.5f, 7L);
    WakeLockEvent back = WakeLockEvent.CREATOR.a(written(event));
    assertEquals(1, back.a);
    assertEquals(2L, back.a());
    assertEquals(3, back.b());
    assertEquals("lock", back.c());
    // secondaryName was passed as null and must come back as null through d().
    assertNull(back.d());
    assertEquals(4, back.e());
    assertEquals(Arrays.asList("p1", "p2"), back.f());
    assertEquals("pkg", back.g());
    assertEquals(5L, back.h());
    assertEquals(6, back.j());
    assertEquals("key", back.k());
    assertEquals(0.5f, back.m(), 0f);
    assertEquals(7L, back.n());
  }

  @Test
  public void parcelWhoseFieldsRunPastItsEndIsRejected() {
    Parcel parcel = written(new WakeLockEvent(1, 2L, 3, "lock", 4, null, "pkg", 5L, 6, "s", "key", 0.5f, 7L));
    // The position is already 0, so this int overwrites the start of the written event with 4
    // rather than adding to its end.
    parcel.writeInt(4);
    parcel.setDataPosition(0);
    // Reading the damaged parcel must throw zza.zza rather than return an event.
    assertThrows(zza.zza.class, () -> WakeLockEvent.CREATOR.a(parcel));
  }
}
