// Stand-in for Volley's Request: a URL, its listeners, a tag and a retry policy.
package com.a.a;

public abstract class p<T> {
  final int method;
  final String url;
  final v<T> listener;
  final u errorListener;
  Object tag;
  f retryPolicy = new f(2500, 1, 1f);

  protected p(int method, String url, v<T> listener, u errorListener) {
    this.method = method;
    this.url = url;
    this.listener = listener;
    this.errorListener = errorListener;
  }

  /** Sets the tag. */
  public p<T> a(Object tag) {
    this.tag = tag;
    return this;
  }

  /** Sets the retry policy. */
  public p<T> a(f retryPolicy) {
    this.retryPolicy = retryPolicy;
    return this;
  }

  /** Turns the response body into the result. */
  protected abstract T parse(String body) throws Exception;
}
