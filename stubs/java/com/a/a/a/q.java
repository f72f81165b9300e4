// Stand-in for Volley's StringRequest: the response body as text.
package com.a.a.a;

import com.a.a.p;
import com.a.a.u;
import com.a.a.v;

public class q extends p<String> {
  public q(int method, String url, v<String> listener, u errorListener) {
    super(method, url, listener, errorListener);
  }

  @Override
  protected String parse(String body) {
    return body;
  }
}
