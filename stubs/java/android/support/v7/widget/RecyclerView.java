// Stand-in for the support library's RecyclerView: a platform GridView that shows the holders of a
// dy adapter in the layout manager's columns and tells its scroll listeners when it scrolls or lays out.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
  private final List<OnScrollListener> scrollListeners = new ArrayList<>();
  private int lastFirst;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int state) {
      }

      @Override
      public void onScroll(AbsListView view, int first, int visible, int total) {
        // dy is how many positions the first visible item moved, and dx is always 0, whereas the
        // real RecyclerView reports both in pixels.
        int dy = first - lastFirst;
        lastFirst = first;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
          listener.onScrolled(RecyclerView.this, 0, dy);
        }
      }
    });
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    layoutManager.view = this;
    setNumColumns(layoutManager.spanCount);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public void setAdapter(final dy adapter) {
    setRecyclerListener(view -> adapter.a((ex) view.getTag()));
    adapter.shownBy = new BaseAdapter() {
      @Override
      public int getCount() {
        return adapter.a();
      }

      @Override
      public Object getItem(int position) {
        return position;
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // Always asks for view type 0, while the real RecyclerView passes the adapter's item view
        // type.
        ex holder = convertView == null ? adapter.a(parent, 0) : (ex) convertView.getTag();
        holder.itemView.setTag(holder);
        adapter.a(holder, position);
        return holder.itemView;
      }
    };
    super.setAdapter(adapter.shownBy);
  }

  /** Adds a scroll listener. */
  public void a(OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  public abstract static class OnScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
  }
}
