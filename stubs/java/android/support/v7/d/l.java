// Stand-in for the support library's Palette swatch: one colour.
package android.support.v7.d;

public final class l {
  private final int rgb;

  l(int rgb) {
    this.rgb = rgb;
  }

  /** The colour. */
  public int a() {
    return rgb;
  }
}
