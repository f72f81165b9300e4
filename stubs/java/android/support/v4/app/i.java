// Stand-in for the support library's ActivityOptionsCompat, over the platform ActivityOptions.
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class i {
  private final ActivityOptions options;

  private i(ActivityOptions options) {
    this.options = options;
  }

  /** Shared-element transition options. */
  public static i a(Activity activity, View sharedElement, String sharedElementName) {
    return new i(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
  }

  /** The options as a Bundle. */
  public Bundle a() {
    return options.toBundle();
  }
}
