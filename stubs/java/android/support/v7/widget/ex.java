// Stand-in for the support library's RecyclerView.ViewHolder: holds the item's view.
package android.support.v7.widget;

import android.view.View;

public class ex {
  final View itemView;

  public ex(View itemView) {
    this.itemView = itemView;
  }
}
