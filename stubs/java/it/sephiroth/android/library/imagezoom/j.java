// Stand-in for ImageViewTouch's DisplayType.
package it.sephiroth.android.library.imagezoom;

public enum j {
  FIT_TO_SCREEN
}
