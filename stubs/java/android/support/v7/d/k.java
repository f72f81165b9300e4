// Stand-in for the support library's Palette listener.
package android.support.v7.d;

public interface k {
  /** The palette is ready. */
  void a(e palette);
}
