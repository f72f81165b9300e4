// Stand-in for the support library's RecyclerView.Adapter, shown by the stand-in RecyclerView.
package android.support.v7.widget;

import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class dy<VH extends ex> {
  BaseAdapter shownBy;

  /** The item count. */
  public abstract int a();

  /** A new holder. */
  public abstract VH a(ViewGroup parent, int viewType);

  /** Binds the item at the position. */
  public abstract void a(VH holder, int position);

  /** The holder's view was recycled. */
  public void a(VH holder) {
  }

  /** The data changed. */
  public final void c() {
    if (shownBy != null) {
      shownBy.notifyDataSetChanged();
    }
  }
}
