// Stand-in for the support library's RenderScript Allocation: a bitmap's pixels in memory.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
  final int width;
  final int height;
  int[] pixels;

  private Allocation(int width, int height, int[] pixels) {
    this.width = width;
    this.height = height;
    this.pixels = pixels;
  }

  /**
   * Ignores the RenderScript context, which a real Allocation is bound to.
   */
  public static Allocation createFromBitmap(RenderScript renderScript, Bitmap bitmap) {
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    return new Allocation(bitmap.getWidth(), bitmap.getHeight(), pixels);
  }

  public void copyTo(Bitmap bitmap) {
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  }
}
