// Stand-in for Glide: loads a picture over HttpURLConnection off the main thread, decodes it, keeps
// the size and centre crop asked for, and hands the bitmap to the target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.g.b.f;
import com.bumptech.glide.g.c;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g_2 {
  private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, runnable -> {
    Thread thread = new Thread(runnable, "image-loader");
    thread.setDaemon(true);
    return thread;
  });
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private g_2() {
  }

  /** A request manager. */
  public static Request a(Context context) {
    // Gives a new uncached request with no tie to the context's lifecycle, while Glide's manager
    // pauses and clears an activity's loads along with it.
    return new Request();
  }

  /** A request manager. */
  public static Request b(Context context) {
    return new Request();
  }

  /** Cancels the load into the view. */
  public static void a(View view) {
    // Only flags the request so that its result is dropped, and target.b is never called, while
    // Glide's clear tells the target the load was cleared.
    if (view.getTag() instanceof c) {
      ((c) view.getTag()).b();
    }
  }

  public static final class Request implements c {
    private String url;
    private int width;
    private int height;
    private boolean centreCrop;
    private volatile boolean cleared;

    /** Loads the URL. */
    public Request a(String url) {
      this.url = url;
      return this;
    }

    /** As a bitmap. */
    public Request d() {
      return this;
    }

    /** At this size. */
    public Request a(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    /** Centre-cropped to the size. */
    public Request a() {
      centreCrop = true;
      return this;
    }

    /** Into the target. */
    public <T extends f<Bitmap>> T a(final T target) {
      c previous = target.c();
      if (previous != null) {
        previous.b();
      }
      target.a(this);
      target.a((Drawable) null);
      WORKERS.execute(() -> {
        try {
          Bitmap bitmap = resize(fetch());
          MAIN.post(() -> {
            if (!cleared) {
              target.a(bitmap, null);
            }
          });
        } catch (Exception e) {
          MAIN.post(() -> {
            if (!cleared) {
              target.a(e, null);
            }
          });
        }
      });
      return target;
    }

    @Override
    public void b() {
      cleared = true;
    }

    private Bitmap fetch() throws IOException {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try (InputStream in = connection.getInputStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
          throw new IOException("not a picture: " + url);
        }
        return bitmap;
      } finally {
        connection.disconnect();
      }
    }

    private Bitmap resize(Bitmap bitmap) {
      if (width <= 0 || height <= 0) {
        return bitmap;
      }
      if (centreCrop) {
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
            (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
      }
      // Without centre crop the bitmap is stretched to exactly width by height, while Glide
      // downsamples it and keeps its aspect ratio.
      return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
  }
}
