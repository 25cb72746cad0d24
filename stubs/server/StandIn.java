/*
 * Base of the stand-in servers here (Spotify, Last.fm, Discogs, the lyrics API): a JDK HTTP server
 * on 127.0.0.1 (ephemeral port). Images that the run or test hands it are served under any path
 * ending in their name; other requests go to answer(), whose null is a 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class StandIn {
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;
    /** The status answer() gives with its body (200 unless it sets another). */
    protected int status;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Serves the image's bytes under path + name (after start) and returns its address. */
    public String image(String path, String name, byte[] bytes) { images.put(name, bytes); return url() + path + name; }

    /** The body of the answer to a GET of path (no leading slash) with its decoded query. */
    protected abstract String answer(String path, Map<String, String> q, HttpExchange ex);

    static String json(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }

    static boolean has(String text, String word) { return text != null && text.toLowerCase().contains(word.toLowerCase()); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] bytes = images.get(path.substring(path.lastIndexOf('/') + 1));
        String type = "image/png";
        status = 200;
        if (bytes == null) {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
            }
            String body = answer(path, q, ex);
            if (body == null) { status = 404; body = "{}"; }
            type = body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            bytes = body.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
