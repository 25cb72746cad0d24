/*
 * Stand-in for the Deezer API (api.deezer.com), which can't be reached here: a plain JDK HTTP server
 * on 127.0.0.1 (ephemeral port) serving the artists, albums and tracks that the run or test hands
 * it, as JSON with the fields that the app's DeezerService models read. The search paths match q
 * (case-insensitive, in names and titles); every list pages by index and limit (default 25). Point
 * the app at it with -Dbeer.stubs.deezer=<url()> (RepositoryProvider reads it).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class DeezerStandIn {
    public static final class Artist {
        final int id; final String name; final int fans;
        public Artist(int id, String name, int fans) { this.id = id; this.name = name; this.fans = fans; }
    }
    public static final class Album {
        final int id; final String title; final Artist artist;
        public Album(int id, String title, Artist artist) { this.id = id; this.title = title; this.artist = artist; }
    }
    /** rank orders an artist's top tracks and the track chart, highest first. */
    public static final class Track {
        final long id; final String title; final int duration, rank; final Album album;
        public Track(long id, String title, int duration, int rank, Album album) {
            this.id = id; this.title = title; this.duration = duration; this.rank = rank; this.album = album;
        }
    }

    private final List<Artist> artists = new ArrayList<>();
    private final List<Album> albums = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();
    private HttpServer server;

    public DeezerStandIn artist(Artist a) { artists.add(a); return this; }
    public DeezerStandIn album(Album a) { albums.add(a); return this; }
    public DeezerStandIn track(Track t) { tracks.add(t); return this; }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
        }
        String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String body = answer(path, q);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private String answer(String[] p, Map<String, String> q) {
        String find = q.getOrDefault("q", "").toLowerCase();
        Predicate<String> has = s -> s != null && s.toLowerCase().contains(find);
        Comparator<Track> byRank = Comparator.comparingInt((Track t) -> t.rank).reversed();
        String a = p[0], b = p.length > 1 ? p[1] : "", c = p.length > 2 ? p[2] : "";
        if (a.equals("search") && b.equals("artist"))
            return page(filter(artists, x -> has.test(x.name)), q, DeezerStandIn::artistJson);
        if (a.equals("search") && b.equals("album"))
            return page(filter(albums, x -> has.test(x.title) || has.test(x.artist.name)), q, DeezerStandIn::albumJson);
        if (a.equals("search") && b.equals("track"))
            return page(filter(tracks, x -> has.test(x.title) || has.test(x.album.artist.name) || has.test(x.album.title)), q, DeezerStandIn::trackJson);
        if (a.equals("chart") && c.equals("tracks"))
            return page(tracks.stream().sorted(byRank).collect(Collectors.toList()), q, DeezerStandIn::trackJson);
        if (a.equals("chart") && c.equals("albums")) return page(albums, q, DeezerStandIn::albumJson);
        if (a.equals("chart") && c.equals("artists"))
            return page(artists.stream().sorted(Comparator.comparingInt((Artist x) -> x.fans).reversed()).collect(Collectors.toList()), q, DeezerStandIn::artistJson);
        if (a.equals("artist") && artists.stream().anyMatch(x -> String.valueOf(x.id).equals(b))) {
            if (c.equals("albums")) return page(filter(albums, x -> String.valueOf(x.artist.id).equals(b)), q, DeezerStandIn::albumJson);
            if (c.equals("top"))
                return page(tracks.stream().filter(x -> String.valueOf(x.album.artist.id).equals(b)).sorted(byRank).collect(Collectors.toList()), q, DeezerStandIn::trackJson);
        }
        if (a.equals("album") && c.equals("tracks") && albums.stream().anyMatch(x -> String.valueOf(x.id).equals(b)))
            return page(filter(tracks, x -> String.valueOf(x.album.id).equals(b)), q, DeezerStandIn::trackJson);
        // Deezer answers an unknown object or path with status 200 and an error object.
        return "{\"error\":{\"type\":\"DataException\",\"message\":\"no data\",\"code\":800}}";
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        return all.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T> String page(List<T> all, Map<String, String> q, Function<T, String> json) {
        int index = Math.max(0, Integer.parseInt(q.getOrDefault("index", "0")));
        int limit = Integer.parseInt(q.getOrDefault("limit", "25"));
        List<T> part = all.subList(Math.min(index, all.size()), Math.min(index + Math.max(limit, 0), all.size()));
        return "{\"data\":[" + part.stream().map(json).collect(Collectors.joining(",")) + "],\"total\":" + all.size() + "}";
    }

    private static String str(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String artistJson(Artist a) {
        return "{\"id\":" + a.id + ",\"name\":" + str(a.name) + ",\"nb_fan\":" + a.fans + ",\"type\":\"artist\"}";
    }

    private static String albumJson(Album a) {
        return "{\"id\":" + a.id + ",\"title\":" + str(a.title) + ",\"artist\":" + artistJson(a.artist) + ",\"type\":\"album\"}";
    }

    private static String trackJson(Track t) {
        return "{\"id\":" + t.id + ",\"title\":" + str(t.title) + ",\"duration\":" + t.duration + ",\"rank\":" + t.rank
            + ",\"artist\":" + artistJson(t.album.artist) + ",\"album\":" + albumJson(t.album) + ",\"type\":\"track\"}";
    }
}
