// Stand-in for the support library's AlertDialog.Builder, over the platform builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

public class t extends AlertDialog.Builder {
  public t(Context context) {
    super(context);
  }

  public t a(CharSequence title) {
    setTitle(title);
    return this;
  }

  public t b(CharSequence message) {
    setMessage(message);
    return this;
  }

  public t a(String text, DialogInterface.OnClickListener listener) {
    setPositiveButton(text, listener);
    return this;
  }

  public t b(String text, DialogInterface.OnClickListener listener) {
    setNegativeButton(text, listener);
    return this;
  }

  public t a(ListAdapter items, DialogInterface.OnClickListener listener) {
    setAdapter(items, listener);
    return this;
  }

  /**
   * Gives the platform AlertDialog, while the support library's builder shows and gives its own
   * AlertDialog class.
   */
  public AlertDialog c() {
    return show();
  }
}
