package tracker;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the install tracker server (ApiClient's https://install-tracker.example), which
 * cannot be reached here. It answers GET /application/install with a new install id as a JSON
 * string and prints each install that it records. Run: java stubs/tracker/InstallTracker.java [port]
 */
public final class InstallTracker {

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/application/install", exchange -> {
      String id = UUID.randomUUID().toString();
      StringBuilder install = new StringBuilder("install ").append(id);
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&")) {
        String[] parts = pair.split("=", 2);
        install.append("\n  ").append(URLDecoder.decode(parts[0], StandardCharsets.UTF_8)).append(" = ")
            .append(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
      System.out.println(install);
      byte[] body = ("\"" + id + "\"").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    System.out.println("install tracker on http://127.0.0.1:" + port + "/");
  }
}
