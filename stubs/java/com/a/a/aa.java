// Stand-in for Volley's VolleyError: the request failed.
package com.a.a;

public class aa extends Exception {
  public aa(String message, Throwable cause) {
    super(message, cause);
  }
}
