// Stand-in for Volley's Response.Listener.
package com.a.a;

public interface v<T> {
  void a(T response);
}
