/*
 * Stand-in for the Deezer API (api.deezer.com), which can't be reached here: a StandIn server on
 * 127.0.0.1 serving the artists, albums and tracks that the run or test hands it, as JSON with the
 * fields that the app's DeezerService models read. The search paths find what has every word of q
 * (case-insensitive) in its names and titles; every list pages by index and limit (default 25). An
 * album given a picture has cover_big and cover_xl addresses, under which the server serves it.
 * Point the app at it with -Dbeer.stubs.deezer=<url()> (RepositoryProvider reads it).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class DeezerStandIn extends StandIn {
    public static final class Artist {
        final int id; final String name; final int fans;
        public Artist(int id, String name, int fans) { this.id = id; this.name = name; this.fans = fans; }
    }
    public static final class Album {
        final int id; final String title; final Artist artist; final byte[] picture;
        public Album(int id, String title, Artist artist) { this(id, title, artist, null); }
        public Album(int id, String title, Artist artist, byte[] picture) { this.id = id; this.title = title; this.artist = artist; this.picture = picture; }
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

    public DeezerStandIn artist(Artist a) { artists.add(a); return this; }
    public DeezerStandIn album(Album a) { albums.add(a); return this; }
    public DeezerStandIn track(Track t) { tracks.add(t); return this; }

    @Override protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        String[] p = path.replaceAll("/+$", "").split("/");
        // Every word of q in one of the texts.
        Predicate<String[]> has = texts -> Arrays.stream(q.getOrDefault("q", "").split("\\s+"))
            .allMatch(w -> Arrays.stream(texts).anyMatch(t -> StandIn.has(t, w)));
        Comparator<Track> byRank = Comparator.comparingInt((Track t) -> t.rank).reversed();
        String a = p[0], b = p.length > 1 ? p[1] : "", c = p.length > 2 ? p[2] : "";
        if (a.equals("search") && b.equals("artist"))
            return page(filter(artists, x -> has.test(new String[] {x.name})), q, DeezerStandIn::artistJson);
        if (a.equals("search") && b.equals("album"))
            return page(filter(albums, x -> has.test(new String[] {x.title, x.artist.name})), q, this::albumJson);
        if (a.equals("search") && b.equals("track"))
            return page(filter(tracks, x -> has.test(new String[] {x.title, x.album.artist.name, x.album.title})), q, this::trackJson);
        if (a.equals("chart") && c.equals("tracks"))
            return page(tracks.stream().sorted(byRank).collect(Collectors.toList()), q, this::trackJson);
        if (a.equals("chart") && c.equals("albums")) return page(albums, q, this::albumJson);
        if (a.equals("chart") && c.equals("artists"))
            return page(artists.stream().sorted(Comparator.comparingInt((Artist x) -> x.fans).reversed()).collect(Collectors.toList()), q, DeezerStandIn::artistJson);
        if (a.equals("artist") && artists.stream().anyMatch(x -> String.valueOf(x.id).equals(b))) {
            if (c.equals("albums")) return page(filter(albums, x -> String.valueOf(x.artist.id).equals(b)), q, this::albumJson);
            if (c.equals("top"))
                return page(tracks.stream().filter(x -> String.valueOf(x.album.artist.id).equals(b)).sorted(byRank).collect(Collectors.toList()), q, this::trackJson);
        }
        if (a.equals("album") && c.equals("tracks") && albums.stream().anyMatch(x -> String.valueOf(x.id).equals(b)))
            return page(filter(tracks, x -> String.valueOf(x.album.id).equals(b)), q, this::trackJson);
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

    private static String artistJson(Artist a) {
        return "{\"id\":" + a.id + ",\"name\":" + json(a.name) + ",\"nb_fan\":" + a.fans + ",\"type\":\"artist\"}";
    }

    /** Deezer's album picture sizes: cover_big 500x500, cover_xl 1000x1000 (here both the given picture). */
    private String albumJson(Album a) {
        String covers = a.picture == null ? "" : ",\"cover_big\":" + json(image("images/cover/", a.id + "-500x500.jpg", a.picture))
            + ",\"cover_xl\":" + json(image("images/cover/", a.id + "-1000x1000.jpg", a.picture));
        return "{\"id\":" + a.id + ",\"title\":" + json(a.title) + covers + ",\"artist\":" + artistJson(a.artist) + ",\"type\":\"album\"}";
    }

    private String trackJson(Track t) {
        return "{\"id\":" + t.id + ",\"title\":" + json(t.title) + ",\"duration\":" + t.duration + ",\"rank\":" + t.rank
            + ",\"artist\":" + artistJson(t.album.artist) + ",\"album\":" + albumJson(t.album) + ",\"type\":\"track\"}";
    }
}
