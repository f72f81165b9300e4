// Stand-in for the wallhaven and unsplash servers, which can't be reached here: an HTTP proxy on
// 127.0.0.1 (HTTPS through CONNECT, with the keytool certificate of the file that the system
// property server.store names) that answers for their hosts from a small catalogue of its own.
package com.ixmenex.wallhub.host;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandInServer {
  public static final int PAGE_SIZE = 24;
  public static final int CATALOGUE_SIZE = 100;
  public static final int UNSPLASH_PHOTOS = 10;
  static final String[] TAGS = ("landscape nature mountain sunrise sunset blurred rock floating "
      + "snowflakes dress humour women spaceman astraunat traffic city creature cube face street "
      + "starwars burn neymar dog aliens ufo skull axes planet nasa flowers rose plants aircraft "
      + "vehicle quote warewolves space winter sushi food underwater burger counter-strike trucks")
      .split(" ");

  /** One wallpaper of the catalogue; a larger id was uploaded later. */
  public static final class Wallpaper {
    public final int id;
    public final List<String> tags;
    public final String resolution;
    public final int views;
    public final int favorites;

    Wallpaper(int id, List<String> tags, String resolution, int views, int favorites) {
      this.id = id;
      this.tags = tags;
      this.resolution = resolution;
      this.views = views;
      this.favorites = favorites;
    }
  }

  public final List<Wallpaper> catalogue = new ArrayList<>();
  public final int port;
  private final ServerSocket listener;
  private final SSLSocketFactory tls;
  private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "stand-in-server");
    thread.setDaemon(true);
    return thread;
  });

  /** Starts the server with a catalogue spread over the given resolutions. */
  public StandInServer(String[] resolutions) throws Exception {
    for (int i = 0; i < CATALOGUE_SIZE; i++) {
      catalogue.add(new Wallpaper(1000 + i, Arrays.asList(TAGS[i % TAGS.length], TAGS[i * 7 % TAGS.length]),
          resolutions[i % resolutions.length], i * 7919 % 10007, i * 4177 % 1009));
    }
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(System.getProperty("server.store"))) {
      keys.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, "changeit".toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), null, null);
    tls = context.getSocketFactory();
    listener = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
    port = listener.getLocalPort();
    workers.execute(() -> {
      while (!listener.isClosed()) {
        try {
          Socket socket = listener.accept();
          workers.execute(() -> serve(socket));
        } catch (IOException closed) {
          return;
        }
      }
    });
  }

  /** Points this JVM's HTTP and HTTPS proxy settings at the server. */
  public void useAsProxy() {
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(port));
    System.setProperty("https.proxyHost", "127.0.0.1");
    System.setProperty("https.proxyPort", String.valueOf(port));
  }

  private void serve(Socket socket) {
    try (Socket plain = socket) {
      String[] request = readHead(plain.getInputStream());
      if (request[0].equals("CONNECT")) {
        OutputStream out = plain.getOutputStream();
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        String host = request[1].substring(0, request[1].indexOf(':'));
        try (SSLSocket secure = (SSLSocket) tls.createSocket(plain, host, plain.getPort(), true)) {
          secure.setUseClientMode(false);
          String[] inner = readHead(secure.getInputStream());
          respond(secure.getOutputStream(), URI.create("https://" + host + inner[1]));
        }
      } else {
        respond(plain.getOutputStream(), URI.create(request[1]));
      }
    } catch (IOException | RuntimeException e) {
      // the client went away or sent something unreadable
    }
  }

  /** Reads the request line and headers; gives the method and target. */
  private static String[] readHead(InputStream in) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1), 1);
    String[] line = reader.readLine().split(" ");
    for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
      // headers are not needed
    }
    return line;
  }

  private void respond(OutputStream out, URI uri) throws IOException {
    Map<String, String> query = query(uri.getRawQuery());
    String host = uri.getHost();
    String path = uri.getPath();
    byte[] body = null;
    String type = null;
    if (host.equals("alpha.wallhaven.cc") && path.matches("/(search|latest|random)")) {
      body = html(path.substring(1), query).getBytes(StandardCharsets.UTF_8);
      type = "text/html; charset=utf-8";
    } else if ((host.equals("alpha.wallhaven.cc") && path.matches("/wallpapers/thumb/small/th-\\d+\\.jpg"))
        || (host.equals("wallpapers.wallhaven.cc") && path.matches("/wallpapers/full/wallhaven-\\d+\\.jpg"))
        || (host.equals("images.unsplash.com") && path.matches("/photo-\\d+"))) {
      int id = Integer.parseInt(path.replaceAll("\\D", ""));
      // Every picture is one flat colour: 240 by 160 for full wallpapers and 96 by 64 otherwise,
      // whatever the listed resolution or the w parameter. The real hosts serve the actual image
      // and, on images.unsplash.com, scale it to the requested width.
      body = picture(id, path.contains("full") ? 240 : 96, path.contains("full") ? 160 : 64);
      type = "image/jpeg";
    } else if (host.equals("api.unsplash.com") && path.equals("/photos/") && query.containsKey("client_id")) {
      body = unsplashPhotos().getBytes(StandardCharsets.UTF_8);
      type = "application/json";
    }
    String status = body == null ? "404 Not Found" : "200 OK";
    if (body == null) {
      body = "not found".getBytes(StandardCharsets.UTF_8);
      type = "text/plain";
    }
    out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    out.write(body);
    out.flush();
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int equals = pair.indexOf('=');
        query.put(equals < 0 ? pair : pair.substring(0, equals),
            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
      }
    }
    return query;
  }

  /** The wallpapers that a list gives, all pages. */
  private List<Wallpaper> list(String kind, Map<String, String> query) {
    List<String> terms = Arrays.stream(query.getOrDefault("q", "").split("[\\s+]+"))
        .filter(term -> !term.isEmpty()).collect(Collectors.toList());
    String resolution = query.get("resolutions");
    List<Wallpaper> found = catalogue.stream()
        .filter(w -> w.tags.containsAll(terms))
        .filter(w -> resolution == null || w.resolution.equals(resolution))
        .collect(Collectors.toList());
    if (kind.equals("random")) {
      Collections.shuffle(found);
    } else if (kind.equals("latest")) {
      found.sort(Comparator.comparingInt((Wallpaper w) -> w.id).reversed());
    } else if ("views".equals(query.get("sorting"))) {
      found.sort(Comparator.comparingInt((Wallpaper w) -> w.views).reversed());
    } else if ("favorites".equals(query.get("sorting"))) {
      found.sort(Comparator.comparingInt((Wallpaper w) -> w.favorites).reversed());
    }
    return found;
  }

  /** The wallpapers of the page (query parameter page, from 1) of a list. */
  public List<Wallpaper> page(String kind, Map<String, String> query) {
    List<Wallpaper> found = list(kind, query);
    int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
    return found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
  }

  private String html(String kind, Map<String, String> query) {
    StringBuilder html = new StringBuilder("<html><body><section class=\"thumb-listing-page\">");
    for (Wallpaper w : page(kind, query)) {
      html.append("<figure data-wallpaper-id=\"").append(w.id).append("\"><img data-src=\"")
          .append("http://alpha.wallhaven.cc/wallpapers/thumb/small/th-").append(w.id).append(".jpg\"></figure>");
    }
    return html.append("</section></body></html>").toString();
  }

  /**
   * Each photo holds only an id and the small and regular urls. The Unsplash API's photo objects
   * also carry raw, full and thumb urls, dimensions and other fields.
   */
  private static String unsplashPhotos() {
    StringBuilder json = new StringBuilder("[");
    for (int i = 0; i < UNSPLASH_PHOTOS; i++) {
      String photo = "https://images.unsplash.com/photo-" + (5000 + i);
      json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(5000 + i).append("\",\"urls\":{\"small\":\"")
          .append(photo).append("?w=400\",\"regular\":\"").append(photo).append("?w=1080\"}}");
    }
    return json.append("]").toString();
  }

  /** The colour that the picture of the id is painted in. */
  public static int colour(int id) {
    return java.awt.Color.HSBtoRGB(id * 0.618034f % 1f, 0.7f, 0.8f) & 0xFFFFFF;
  }

  private static byte[] picture(int id, int width, int height) throws IOException {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        image.setRGB(x, y, colour(id));
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    return out.toByteArray();
  }
}
