// Stand-in for the support library's ActionBar, over the platform ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
  private final ActionBar bar;

  a(ActionBar bar) {
    this.bar = bar;
  }

  /** Sets the title. */
  public void a(String title) {
    bar.setTitle(title);
  }

  /** Shows the navigation (up) button. */
  public void a(boolean showUp) {
    bar.setDisplayHomeAsUpEnabled(showUp);
  }
}
