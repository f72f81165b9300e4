/*
 * Checks that e, f and g instances keep their field values when written by write and read back
 * through a(new zzsm(...)), with each buffer sized by the instance's own b(). Further cases read
 * g's bytes into an e, and read hand-written values into an f to check which ones it keeps.
 */
package com.google.ads.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.zzsm;
import com.google.android.gms.internal.zzsn;
import com.google.android.gms.internal.zzsu;

import org.junit.Test;

public class MessagesTest {
  /** Writes the message into exactly the size it gives. */
  private static byte[] write(zzsu message, int size) throws zzsn.zza {
    byte[] bytes = new byte[size];
    // No slack is left in the array, so the test depends on b() giving the exact number of bytes
    // written.
    message.a(new zzsn(bytes));
    return bytes;
  }

  @Test
  public void messagesWriteTheirSizeAndParseBack() throws Exception {
    e first = new e();
    first.a = 5L;
    first.b = -7L;
    // The same bytes that first wrote are read into a fresh e, so every asserted value has to
    // survive the round trip.
    e firstBack = new e().a(new zzsm(write(first, first.b())));
    assertEquals(Long.valueOf(5), firstBack.a);
    assertEquals(Long.valueOf(-7), firstBack.b);
    // e.a() with no arguments is expected to return the same empty array on every call.
    assertSame(e.a(), e.a());
    assertEquals(0, e.a().length);

    f second = new f();
    // 1L << 40 needs more than 32 bits, so the round trip covers a value that no int could hold.
    second.a = 1L << 40;
    second.b = 3;
    second.c = true;
    second.d = 31;
    f secondBack = new f().a(new zzsm(write(second, second.b())));
    assertEquals(second.a, secondBack.a);
    assertEquals(second.b, secondBack.b);
    assertEquals(second.c, secondBack.c);
    assertEquals(second.d, secondBack.d);

    g third = new g();
    third.a = 9L;
    third.b = "wallhub";
    third.c = new byte[] {1, 2, 3};
    g thirdBack = new g().a(new zzsm(write(third, third.b())));
    assertEquals(third.a, thirdBack.a);
    assertEquals(third.b, thirdBack.b);
    assertArrayEquals(third.c, thirdBack.c);
    // A buffer one byte short of b() must make writing throw zzsn.zza.
    assertThrows(zzsn.zza.class, () -> write(third, third.b() - 1));
  }

  @Test
  public void unknownFieldsAreSkipped() throws Exception {
    g message = new g();
    message.a = 9L;
    message.b = "skipped";
    message.c = new byte[] {4};
    // An e reads g's bytes: g's 9 comes through as e's a, e's b stays null, and g's string and
    // bytes don't make parsing fail.
    e parsed = new e().a(new zzsm(write(message, message.b())));
    assertEquals(Long.valueOf(9), parsed.a);
    assertNull(parsed.b);
  }

  @Test
  public void fDropsOutOfRangeValuesOfFields2And4() throws Exception {
    // Five values are written by hand, and each one's share of the buffer is given by zzsn.b for
    // the same pair. The asserts expect 2 and 31 to be kept, and 4, 0 and 32 to be dropped, so the
    // earlier values win.
    byte[] bytes = new byte[zzsn.b(2, 2) + zzsn.b(2, 4) + zzsn.b(4, 31) + zzsn.b(4, 0) + zzsn.b(4, 32)];
    zzsn out = new zzsn(bytes);
    out.a(2, 2);
    out.a(2, 4);
    out.a(4, 31);
    out.a(4, 0);
    out.a(4, 32);
    f parsed = new f().a(new zzsm(bytes));
    assertEquals(Integer.valueOf(2), parsed.b);
    assertEquals(Integer.valueOf(31), parsed.d);

    // A lone -1 for the first number 2 is expected to leave b null.
    byte[] rejected = new byte[zzsn.b(2, -1)];
    new zzsn(rejected).a(2, -1);
    assertNull(new f().a(new zzsm(rejected)).b);
  }
}
