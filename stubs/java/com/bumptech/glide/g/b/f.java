// Stand-in for Glide's Target: what receives a load.
package com.bumptech.glide.g.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.c;

public interface f<R> {
  /** The load started. */
  void a(Drawable placeholder);

  /** The load failed. */
  void a(Exception e, Drawable errorDrawable);

  /** The resource is ready. */
  void a(R resource, d<? super R> animation);

  /** The load was cleared. */
  void b(Drawable placeholder);

  /** The size is wanted. */
  void a(e callback);

  void a(c request);

  c c();

  void d();

  void e();

  void f();
}
