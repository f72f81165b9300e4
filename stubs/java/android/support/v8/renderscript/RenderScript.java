// Stand-in for the support library's RenderScript context; the stand-in scripts run in Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
  public static RenderScript create(Context context) {
    return new RenderScript();
  }
}
