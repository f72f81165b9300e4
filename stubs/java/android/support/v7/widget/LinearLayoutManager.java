// Stand-in for the support library's LinearLayoutManager: reports on the stand-in RecyclerView.
package android.support.v7.widget;

public class LinearLayoutManager {
  final int spanCount;
  RecyclerView view;

  LinearLayoutManager(int spanCount) {
    this.spanCount = spanCount;
  }

  /** The item count. */
  public int x() {
    return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
  }

  /** The first visible position. */
  public int j() {
    return view.getFirstVisiblePosition();
  }
}
