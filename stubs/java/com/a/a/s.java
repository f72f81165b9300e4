// Stand-in for Volley's RequestQueue: runs each request off the main thread over HttpURLConnection,
// retries after a time-out as its policy says, and delivers the result or error on the main thread.
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class s {
  private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
  private final ExecutorService workers = Executors.newFixedThreadPool(4, runnable -> {
    Thread thread = new Thread(runnable, "request-queue");
    thread.setDaemon(true);
    return thread;
  });
  private final Handler main = new Handler(Looper.getMainLooper());

  /** Adds the request. */
  public <T> p<T> a(final p<T> request) {
    // Goes straight to the network with no response cache, while Volley's queue first checks its
    // cache for cacheable requests.
    workers.execute(() -> perform(request));
    return request;
  }

  private <T> void perform(p<T> request) {
    int timeout = request.retryPolicy.timeoutMs;
    for (int attempt = 0; ; attempt++) {
      try {
        String body = fetch(request, timeout);
        T result = request.parse(body);
        main.post(() -> request.listener.a(result));
        return;
      } catch (SocketTimeoutException e) {
        if (attempt < request.retryPolicy.retries) {
          timeout += (int) (timeout * request.retryPolicy.backoff);
          continue;
        }
        fail(request, new y(e));
      } catch (IOException e) {
        fail(request, new y(e));
      } catch (aa e) {
        fail(request, e);
      } catch (Exception e) {
        fail(request, new aa("unreadable response", e));
      }
      return;
    }
  }

  private void fail(p<?> request, aa error) {
    main.post(() -> request.errorListener.a(error));
  }

  private static String fetch(p<?> request, int timeout) throws IOException, aa {
    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
    try {
      // Only the method is set, and no headers or body are sent, unlike Volley, which writes a
      // request's body when it has one.
      connection.setRequestMethod(METHODS[request.method]);
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      int status = connection.getResponseCode();
      if (status >= 300) {
        // Any status of 300 or more fails with an aa that carries no response, while Volley's
        // errors keep the server's reply.
        throw new aa("HTTP " + status, null);
      }
      try (InputStream in = connection.getInputStream()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
      }
    } finally {
      connection.disconnect();
    }
  }
}
