// Stand-in for the support library's ArrayMap, over SimpleArrayMap of com.android.support:collections.
package android.support.v4.g;

import android.support.v4.util.SimpleArrayMap;

public class q<K, V> extends SimpleArrayMap<K, V> {
  public q() {
  }

  public q(int capacity) {
    super(capacity);
  }

  /** The value at the index. */
  public V c(int index) {
    return valueAt(index);
  }

  /** Removes the entry at the index. */
  public V d(int index) {
    return removeAt(index);
  }
}
