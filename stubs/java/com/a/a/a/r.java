// Stand-in for Volley's Volley class: makes a request queue.
package com.a.a.a;

import android.content.Context;

import com.a.a.s;

public class r {
  public static s a(Context context) {
    return new s();
  }
}
