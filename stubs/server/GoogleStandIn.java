/*
 * Stand-in for Google's OAuth token endpoint and the Drive v3 API (www.googleapis.com), which
 * can't be reached here and whose sign-in is not rebuilt: a plain JDK HTTP server on 127.0.0.1
 * (ephemeral port). oauth2/v4/token issues tokens for the authorization codes the run hands it
 * (grant_type authorization_code) and new access tokens for the refresh tokens it issued or was
 * given (refresh_token). The drive/ paths answer only a Bearer token it issued, else 401: the
 * account (about: user and storageQuota), the root folder, files.list of the run's files (the
 * q's mimeType terms filter, pageSize and pageToken page), changes/startPageToken, changes (none)
 * and v2 trash; files/<id>?alt=media serves a file's bytes. Point the app at it with
 * -Dbeer.stubs.google=<url()> (RetrofitClients and DriveMediaSourceFactory read it).
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class GoogleStandIn {
    private final String name, email;
    private final Set<String> codes = new HashSet<>(), refreshTokens = new HashSet<>(), accessTokens = new HashSet<>();
    private final Map<String, Map<String, Object>> files = new LinkedHashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    /** The ids trashed through the API, in order. */
    public final List<String> trashed = new ArrayList<>();
    private int issued;
    private HttpServer server;

    public GoogleStandIn(String displayName, String email) { this.name = displayName; this.email = email; }

    /** An authorization code that the token endpoint accepts once. */
    public GoogleStandIn code(String code) { codes.add(code); return this; }

    /** A refresh token that the token endpoint accepts, as if issued at an earlier sign-in. */
    public GoogleStandIn refreshToken(String token) { refreshTokens.add(token); return this; }

    /** A file of the drive under the folder parent ("root" for the top). */
    public GoogleStandIn file(String id, String name, String mimeType, String parent, long size) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("kind", "drive#file"); f.put("id", id); f.put("name", name); f.put("mimeType", mimeType);
        f.put("parents", List.of(parent)); f.put("size", String.valueOf(size)); f.put("trashed", false);
        files.put(id, f);
        return this;
    }

    /** A file of the drive with its bytes, which files/<id>?alt=media serves. */
    public GoogleStandIn file(String id, String name, String mimeType, String parent, byte[] bytes) {
        media.put(id, bytes);
        return file(id, name, mimeType, parent, bytes.length);
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String id = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        Object body;
        if (path.endsWith("oauth2/v4/token")) {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean byCode = "authorization_code".equals(f.get("grant_type")) && codes.remove(f.get("code"));
            boolean byRefresh = "refresh_token".equals(f.get("grant_type")) && refreshTokens.contains(f.get("refresh_token"));
            if (byCode || byRefresh) {
                Map<String, Object> t = new LinkedHashMap<>();
                String access = "ya29.standin-" + (++issued);
                accessTokens.add(access);
                t.put("access_token", access); t.put("expires_in", 3599); t.put("token_type", "Bearer");
                if (byCode) { t.put("refresh_token", "1//standin-" + issued); refreshTokens.add("1//standin-" + issued); }
                body = t;
            } else { status = 400; body = Map.of("error", "invalid_grant"); }
        } else if (!accessTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""))) {
            status = 401; body = Map.of("error", Map.of("code", 401, "message", "Invalid Credentials"));
        } else if (path.equals("/drive/v3/about")) {
            body = Map.of("kind", "drive#about", "maxUploadSize", "5242880000000",
                "user", Map.of("kind", "drive#user", "displayName", name, "me", true, "permissionId", "1", "emailAddress", email),
                "storageQuota", Map.of("limit", "16106127360", "usage", String.valueOf(files.values().stream().mapToLong(f -> Long.parseLong((String) f.get("size"))).sum()), "usageInDrive", "0", "usageInDriveTrash", "0"));
        } else if (path.equals("/drive/v3/files")) {
            body = list(q);
        } else if (path.equals("/drive/v3/changes/startPageToken")) {
            body = Map.of("kind", "drive#startPageToken", "startPageToken", "1");
        } else if (path.equals("/drive/v3/changes")) {
            body = Map.of("kind", "drive#changeList", "changes", List.of(), "newStartPageToken", q.getOrDefault("pageToken", "1"));
        } else if ("media".equals(q.get("alt")) && media.containsKey(id)) {
            byte[] bytes = media.get(id);
            ex.getResponseHeaders().set("Content-Type", (String) files.get(id).get("mimeType"));
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
            return;
        } else if (path.equals("/drive/v3/files/root")) {
            body = Map.of("kind", "drive#file", "id", "root", "name", "My Drive", "mimeType", "application/vnd.google-apps.folder");
        } else {
            Matcher m = Pattern.compile("/drive/v[23]/files/([^/]+)(/trash)?").matcher(path);
            Map<String, Object> f = m.matches() ? files.get(m.group(1)) : null;
            if (f == null) { status = 404; body = Map.of("error", Map.of("code", 404, "message", "File not found")); }
            else { if (m.group(2) != null) { f.put("trashed", true); trashed.add(m.group(1)); } body = f; }
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** files.list: the untrashed files whose mimeType the q names (all when it names none), paged. */
    private Object list(Map<String, String> q) {
        Set<String> types = new HashSet<>();
        Matcher m = Pattern.compile("mimeType\\s*=\\s*'([^']+)'").matcher(q.getOrDefault("q", ""));
        while (m.find()) types.add(m.group(1));
        List<Map<String, Object>> all = files.values().stream()
            .filter(f -> !(Boolean) f.get("trashed") && (types.isEmpty() || types.contains((String) f.get("mimeType"))))
            .collect(Collectors.toList());
        int from = q.getOrDefault("pageToken", "").isEmpty() ? 0 : Integer.parseInt(q.get("pageToken"));
        int to = Math.min(all.size(), from + Integer.parseInt(q.getOrDefault("pageSize", "100")));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("kind", "drive#fileList");
        if (to < all.size()) page.put("nextPageToken", String.valueOf(to));
        page.put("files", all.subList(Math.min(from, to), to));
        return page;
    }
}
