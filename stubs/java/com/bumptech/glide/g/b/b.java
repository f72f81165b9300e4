// Stand-in for Glide's ImageViewTarget: a target that shows the load in an ImageView.
package com.bumptech.glide.g.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.c;

public abstract class b<Z> implements f<Z> {
  private final ImageView view;

  public b(ImageView view) {
    this.view = view;
  }

  /** Sets the resource on the view. */
  protected abstract void a(Z resource);

  @Override
  public void a(Z resource, d<? super Z> animation) {
    a(resource);
  }

  @Override
  public void a(Drawable placeholder) {
    view.setImageDrawable(placeholder);
  }

  @Override
  public void a(Exception e, Drawable errorDrawable) {
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void b(Drawable placeholder) {
    view.setImageDrawable(placeholder);
  }

  /**
   * Never reports a size, whereas Glide's ViewTarget measures the view and calls the callback once
   * it is laid out.
   */
  @Override
  public void a(e callback) {
  }

  @Override
  public void a(c request) {
    view.setTag(request);
  }

  @Override
  public c c() {
    return view.getTag() instanceof c ? (c) view.getTag() : null;
  }

  @Override
  public void d() {
  }

  @Override
  public void e() {
  }

  @Override
  public void f() {
  }
}
