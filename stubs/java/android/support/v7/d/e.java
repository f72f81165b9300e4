// Stand-in for the support library's Palette: finds the dominant colour of a bitmap.
package android.support.v7.d;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class e {
  private final l dominant;

  private e(l dominant) {
    this.dominant = dominant;
  }

  /** A builder for the bitmap's palette. */
  public static Builder a(Bitmap bitmap) {
    return new Builder(bitmap);
  }

  /** The dominant swatch, or null for a bitmap with no opaque pixel. */
  public l a() {
    return dominant;
  }

  public static final class Builder {
    private final Bitmap bitmap;

    Builder(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    /** Computes the palette off the main thread and hands it to the listener on the main thread. */
    public void a(final k listener) {
      final Handler main = new Handler(Looper.getMainLooper());
      new Thread(() -> {
        final e palette = new e(dominant());
        main.post(() -> listener.a(palette));
      }).start();
    }

    /** The mean colour of the most common colour bucket (4 bits per channel). */
    private l dominant() {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      Map<Integer, long[]> buckets = new HashMap<>();
      long[] best = null;
      for (int pixel : pixels) {
        if ((pixel >>> 24) == 0) {
          continue;
        }
        long[] sums = buckets.computeIfAbsent((pixel >> 4) & 0xF0F0F, key -> new long[4]);
        sums[0]++;
        sums[1] += (pixel >> 16) & 0xFF;
        sums[2] += (pixel >> 8) & 0xFF;
        sums[3] += pixel & 0xFF;
        if (best == null || sums[0] > best[0]) {
          best = sums;
        }
      }
      if (best == null) {
        return null;
      }
      return new l(0xFF000000 | (int) (best[1] / best[0]) << 16
          | (int) (best[2] / best[0]) << 8 | (int) (best[3] / best[0]));
    }
  }
}
