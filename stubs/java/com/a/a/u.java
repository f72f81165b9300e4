// Stand-in for Volley's Response.ErrorListener.
package com.a.a;

public interface u {
  void a(aa error);
}
