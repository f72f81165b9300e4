// Stand-in for ImageViewTouch's drawable-changed listener.
package it.sephiroth.android.library.imagezoom;

import android.graphics.drawable.Drawable;

public interface k {
  void a(Drawable drawable);
}
