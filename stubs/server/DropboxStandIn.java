/*
 * Stand-in for the Dropbox API (api.dropboxapi.com), which can't be reached here and whose sign-in
 * is not rebuilt: a plain JDK HTTP server on 127.0.0.1 (ephemeral port). oauth2/token issues
 * tokens for the authorization codes the run hands it and new access tokens for the refresh
 * tokens it issued or was given. The /2/ paths answer only a Bearer token it issued, else 401:
 * users/get_current_account, files/list_folder and list_folder/continue over the run's files and
 * their folders (limit pages, a cursor holds the next index), files/get_temporary_link (a link
 * to /content/ here, its path percent-encoded, serving the file's bytes) and files/delete_v2. Point the app at it with
 * -Dbeer.stubs.dropbox=<url()> (RetrofitClients reads it).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class DropboxStandIn {
    private final String accountId, name, email;
    private final Set<String> codes = new HashSet<>(), refreshTokens = new HashSet<>(), accessTokens = new HashSet<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Long> sizes = new HashMap<>();
    /** The paths deleted through the API, in order. */
    public final List<String> deleted = new ArrayList<>();
    private int issued;
    private HttpServer server;

    public DropboxStandIn(String accountId, String displayName, String email) {
        this.accountId = accountId; this.name = displayName; this.email = email;
    }

    /** An authorization code that the token endpoint accepts once. */
    public DropboxStandIn code(String code) { codes.add(code); return this; }

    /** A refresh token that the token endpoint accepts, as if issued at an earlier sign-in. */
    public DropboxStandIn refreshToken(String token) { refreshTokens.add(token); return this; }

    /** A file at path (such as /Music/a.mp3); its folders exist with it. */
    public DropboxStandIn file(String path, byte[] content) { files.put(path, content); return this; }

    /** The size the listing reports for path, in place of its content's length (files over 2 GB). */
    public DropboxStandIn size(String path, long size) { sizes.put(path, size); return this; }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject arg = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        int status = 200;
        Object body;
        if (path.startsWith("/content/")) {
            byte[] bytes = files.get(path.substring("/content".length()));
            ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) { if (bytes != null) out.write(bytes); }
            return;
        }
        if (path.equals("/oauth2/token")) {
            boolean byCode = "authorization_code".equals(q.get("grant_type")) && codes.remove(q.get("code"));
            boolean byRefresh = "refresh_token".equals(q.get("grant_type")) && refreshTokens.contains(q.get("refresh_token"));
            if (byCode || byRefresh) {
                Map<String, Object> t = new LinkedHashMap<>();
                String access = "sl.standin-" + (++issued);
                accessTokens.add(access);
                t.put("access_token", access); t.put("token_type", "bearer"); t.put("expires_in", 14400);
                if (byCode) {
                    t.put("refresh_token", "standin-refresh-" + issued); refreshTokens.add("standin-refresh-" + issued);
                    t.put("account_id", accountId); t.put("uid", "1");
                }
                body = t;
            } else { status = 400; body = Map.of("error", "invalid_grant"); }
        } else if (!accessTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""))) {
            status = 401; body = Map.of("error_summary", "expired_access_token/", "error", Map.of(".tag", "expired_access_token"));
        } else if (path.equals("/2/users/get_current_account")) {
            body = Map.of("account_id", accountId, "email", email, "email_verified", true, "disabled", false,
                "name", Map.of("display_name", name, "given_name", name, "surname", "", "familiar_name", name, "abbreviated_name", name.substring(0, 1)),
                "account_type", Map.of(".tag", "basic"));
        } else if (path.equals("/2/files/list_folder") || path.equals("/2/files/list_folder/continue")) {
            // The cursor holds the next index, the page size, the recursive flag and the folder.
            String[] cursor = arg.has("cursor") ? arg.get("cursor").getAsString().split("\\|", 4) : null;
            String folder = cursor != null ? cursor[3] : arg.has("path") ? arg.get("path").getAsString() : "";
            boolean recursive = cursor != null ? cursor[2].equals("r") : arg.has("recursive") && arg.get("recursive").getAsBoolean();
            int limit = cursor != null ? Integer.parseInt(cursor[1]) : arg.has("limit") ? arg.get("limit").getAsInt() : 2000;
            int from = cursor != null ? Integer.parseInt(cursor[0]) : 0;
            List<Map<String, Object>> all = entries(folder.toLowerCase(), recursive);
            int to = Math.min(all.size(), from + limit);
            body = Map.of("entries", all.subList(Math.min(from, to), to), "cursor", to + "|" + limit + "|" + (recursive ? "r" : "n") + "|" + folder, "has_more", to < all.size());
        } else if (path.equals("/2/files/get_temporary_link") || path.equals("/2/files/delete_v2")) {
            String p = find(arg.get("path").getAsString());
            if (p == null) { status = 409; body = Map.of("error_summary", "path/not_found/", "error", Map.of(".tag", "path")); }
            else {
                Map<String, Object> meta = entry(p, true);
                if (path.endsWith("delete_v2")) { files.remove(p); deleted.add(p); body = Map.of("metadata", meta); }
                else body = Map.of("metadata", meta, "link", link(p));
            }
        } else { status = 404; body = Map.of("error_summary", "unknown path"); }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The file's temporary link as Dropbox gives it: its path percent-encoded ("/a b.wav" as "/a%20b.wav"). */
    private String link(String p) {
        try { return new URI("http", null, "127.0.0.1", server.getAddress().getPort(), "/content" + p, null, null).toASCIIString(); }
        catch (URISyntaxException e) { throw new IllegalArgumentException(e); }
    }

    /** The file path matching p without regard to case, as Dropbox matches paths. */
    private String find(String p) {
        return files.keySet().stream().filter(k -> k.equalsIgnoreCase(p)).findFirst().orElse(null);
    }

    /** The folders and files under folder ("" for the root), folders first, each once. */
    private List<Map<String, Object>> entries(String folder, boolean recursive) {
        TreeSet<String> folders = new TreeSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String p : files.keySet()) {
            if (!p.toLowerCase().startsWith(folder + "/")) continue;
            for (int i = p.indexOf('/', folder.length() + 1); i > 0; i = p.indexOf('/', i + 1)) {
                folders.add(p.substring(0, i));
                if (!recursive) break;
            }
            if (recursive || p.indexOf('/', folder.length() + 1) < 0) out.add(entry(p, true));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (String f : folders) all.add(entry(f, false));
        all.addAll(out);
        return all;
    }

    private Map<String, Object> entry(String p, boolean file) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put(".tag", file ? "file" : "folder");
        e.put("name", p.substring(p.lastIndexOf('/') + 1));
        e.put("id", "id:" + Integer.toHexString(p.toLowerCase().hashCode()));
        e.put("path_lower", p.toLowerCase());
        e.put("path_display", p);
        if (file) {
            e.put("size", sizes.getOrDefault(p, (long) files.get(p).length));
            e.put("rev", "015f");
            e.put("client_modified", "2024-01-01T00:00:00Z");
            e.put("server_modified", "2024-01-01T00:00:00Z");
            e.put("is_downloadable", true);
        }
        return e;
    }
}
