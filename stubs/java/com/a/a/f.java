// Stand-in for Volley's DefaultRetryPolicy: the time-out, the retries after a time-out, and how
// much the time-out grows at each retry.
package com.a.a;

public class f {
  final int timeoutMs;
  final int retries;
  final float backoff;

  public f(int timeoutMs, int retries, float backoff) {
    this.timeoutMs = timeoutMs;
    this.retries = retries;
    this.backoff = backoff;
  }
}
