// Stand-in for the support library's AppCompatActivity: the platform Activity with a Toolbar as its action bar.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {
  /** Makes the toolbar the action bar. */
  public void a(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  /** The action bar. */
  public a g() {
    return new a(getActionBar());
  }
}
