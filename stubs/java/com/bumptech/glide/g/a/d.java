// Stand-in for Glide's GlideAnimation; the stand-in loader does not animate.
package com.bumptech.glide.g.a;

public interface d<R> {
}
