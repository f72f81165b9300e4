// Stand-in for Glide's Request: a load that can be cleared.
package com.bumptech.glide.g;

public interface c {
  /** Clears the load: its result is not delivered. */
  void b();
}
