package com.ixmenex.wallhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixmenex.wallhub.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void setUp() throws Exception {
    App.server();
  }

  @Test
  public void startFillsGridWithFirstPage() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    App.waitFor(() -> activity.wallpapers.size() > 0);
    assertEquals(24, activity.wallpapers.size());
    assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    System.out.println("children " + activity.recyclerView.getChildCount() + " first " + activity.recyclerView.getFirstVisiblePosition());
    App.waitFor(() -> activity.recyclerView.getChildCount() > 0 && ((android.widget.ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.networkImageView)).getDrawable() != null);
    android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.networkImageView)).getDrawable()).getBitmap();
    System.out.println("bitmap " + b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(5, 5)) + " mutable " + b.isMutable());
    android.graphics.Bitmap c = android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888);
    android.graphics.Bitmap d = android.graphics.Bitmap.createBitmap(c);
    System.out.println("copy mutable " + d.isMutable() + " same " + (c == d));
    java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
    b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, o);
    android.graphics.Bitmap e = android.graphics.BitmapFactory.decodeByteArray(o.toByteArray(), 0, o.size());
    System.out.println("recoded " + e.getWidth() + "x" + e.getHeight() + " px " + Integer.toHexString(e.getPixel(5, 5)) + " len " + o.size());
  }
}
