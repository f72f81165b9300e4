// Stand-in for Volley's NoConnectionError/TimeoutError: the server could not be reached.
package com.a.a;

public class y extends aa {
  public y(Throwable cause) {
    super("no connection", cause);
  }
}
