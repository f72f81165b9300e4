// Stand-in for ImageViewTouch: an ImageView that fits the picture to the screen and tells its
// listeners of single taps, double taps and a changed drawable.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
  private final GestureDetector gestures;
  private c singleTapListener;
  private b doubleTapListener;
  private k drawableListener;

  public ImageViewTouch(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent event) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent event) {
        if (singleTapListener != null) {
          singleTapListener.a();
        }
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent event) {
        if (doubleTapListener != null) {
          doubleTapListener.a();
        }
        return true;
      }
    });
  }

  /**
   * This stub ignores the type and always uses FIT_CENTER, unlike the library, which scales
   * according to the display type given.
   */
  public void setDisplayType(j type) {
    setScaleType(ScaleType.FIT_CENTER);
  }

  public void setSingleTapListener(c listener) {
    singleTapListener = listener;
  }

  public void setDoubleTapListener(b listener) {
    doubleTapListener = listener;
  }

  public void setOnDrawableChangedListener(k listener) {
    drawableListener = listener;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    if (drawableListener != null) {
      drawableListener.a(drawable);
    }
  }

  /**
   * Touches here only drive tap detection, unlike the library, which also pinch-zooms, scrolls and
   * zooms on double tap.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestures.onTouchEvent(event);
  }
}
