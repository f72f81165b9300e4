// Stand-in for ImageViewTouch's single tap listener.
package it.sephiroth.android.library.imagezoom;

public interface c {
  void a();
}
