// Stand-in for Volley's JsonArrayRequest: a GET whose response is a JSON array.
package com.a.a.a;

import com.a.a.p;
import com.a.a.u;
import com.a.a.v;

import org.json.JSONArray;
import org.json.JSONException;

public class n extends p<JSONArray> {
  public n(String url, v<JSONArray> listener, u errorListener) {
    super(0, url, listener, errorListener);
  }

  @Override
  protected JSONArray parse(String body) throws JSONException {
    return new JSONArray(body);
  }
}
