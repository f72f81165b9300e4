// Stand-in for Glide's SizeReadyCallback; the stand-in loader takes the size from the request.
package com.bumptech.glide.g.b;

public interface e {
}
