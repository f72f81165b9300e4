// Stand-in for ImageViewTouch's double tap listener.
package it.sephiroth.android.library.imagezoom;

public interface b {
  void a();
}
