/*
 * Stand-in for a WebDAV server (the drives that AddCloudDialogFragment adds: Mail.ru, Yandex, Box,
 * 4shared, PowerFolder or any other), which can't be reached here: on 127.0.0.1 it serves the files
 * the run or test gives it under their paths, with one basic-auth login. PROPFIND (depth 1) lists a
 * folder as a DAV: multistatus, the folder first; GET sends a file. The test types url() + a folder
 * into the dialog.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class WebDavStandIn {
    private final Map<String, byte[]> files = new TreeMap<>();
    private final String login;
    private HttpServer server;

    public WebDavStandIn(String username, String password) {
        login = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves bytes at path ("/dav/Music/a.mp3"); null bytes remove the file. */
    public synchronized WebDavStandIn file(String path, byte[] bytes) {
        if (bytes == null) files.remove(path); else files.put(path, bytes);
        return this;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() { server.stop(0); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        byte[] body = new byte[0];
        int status = 200;
        if (!login.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"dav\"");
            status = 401;
        } else if (ex.getRequestMethod().equals("GET") && files.containsKey(path)) {
            body = files.get(path);
            ex.getResponseHeaders().set("Content-Type", type(path));
        } else if (ex.getRequestMethod().equals("PROPFIND") && files.keySet().stream().anyMatch(f -> f.startsWith(path + "/"))) {
            ex.getRequestBody().readAllBytes();
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">");
            entry(xml, path + "/", null);
            TreeSet<String> folders = new TreeSet<>();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                if (!f.getKey().startsWith(path + "/")) continue;
                String rest = f.getKey().substring(path.length() + 1);
                if (rest.contains("/")) folders.add(path + "/" + rest.substring(0, rest.indexOf('/')) + "/");
                else entry(xml, f.getKey(), f.getValue());
            }
            folders.forEach(d -> entry(xml, d, null));
            body = xml.append("</d:multistatus>").toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            status = 207;
        } else {
            status = 404;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static String type(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }

    /** One response element: a folder (null bytes) or a file with its length and type. */
    private static void entry(StringBuilder xml, String href, byte[] bytes) {
        xml.append("<d:response><d:href>").append(href.replace(" ", "%20")).append("</d:href><d:propstat><d:prop>")
            .append(bytes == null ? "<d:resourcetype><d:collection/></d:resourcetype>"
                : "<d:resourcetype/><d:getcontentlength>" + bytes.length + "</d:getcontentlength><d:getcontenttype>" + type(href) + "</d:getcontenttype>")
            .append("<d:getlastmodified>Wed, 16 Dec 2026 12:00:00 GMT</d:getlastmodified></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }
}
