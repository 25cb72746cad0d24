/*
 * Stand-in for Spotify's web player token (open.spotify.com get_access_token) and album search
 * (api.spotify.com v1/search), which can't be reached here: it hands out one bearer token and
 * finds the albums the run gives it (every word of q in the title or artist), or for type artist
 * the artists (q within the name), answering only that token (else 401), as best_match items with
 * their images. -Dbeer.stubs.spotify=<url()> points NewFetchAlbumArt's and the change-image
 * dialog's Spotify clients at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class SpotifyStandIn extends StandIn {
    private static final String TOKEN = "stand-in-token";
    private final List<String[]> albums = new ArrayList<>();
    private final List<String[]> artists = new ArrayList<>();

    /** An album with its cover's address (image()). */
    public SpotifyStandIn album(String title, String artist, String imageUrl) { albums.add(new String[] {title, artist, imageUrl}); return this; }

    /** An artist with its picture's address (image()). */
    public SpotifyStandIn artist(String name, String imageUrl) { artists.add(new String[] {name, imageUrl}); return this; }

    @Override protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        if (path.equals("get_access_token")) return "{\"accessToken\":" + json(TOKEN) + ",\"isAnonymous\":true}";
        if (!path.equals("v1/search")) return null;
        if (!("Bearer " + TOKEN).equals(ex.getRequestHeaders().getFirst("Authorization"))) { status = 401; return "{\"error\":{\"status\":401,\"message\":\"Invalid access token\"}}"; }
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        if ("artist".equals(q.get("type"))) return "{\"best_match\":{\"items\":[" + artists.stream().filter(a -> has(a[0], q.getOrDefault("q", ""))).limit(limit)
            .map(a -> "{\"type\":\"artist\",\"name\":" + json(a[0]) + ",\"images\":[{\"url\":" + json(a[1]) + "}]}").collect(Collectors.joining(",")) + "]}}";
        String items = albums.stream()
            .filter(a -> "album".equals(q.get("type")) && List.of(q.getOrDefault("q", "").split("\\s+")).stream().allMatch(w -> has(a[0] + " " + a[1], w)))
            .limit(limit)
            .map(a -> "{\"type\":\"album\",\"name\":" + json(a[0]) + ",\"artists\":[{\"name\":" + json(a[1]) + "}],\"images\":[{\"url\":" + json(a[2]) + ",\"width\":640,\"height\":640}]}")
            .collect(Collectors.joining(","));
        return "{\"best_match\":{\"items\":[" + items + "]},\"albums\":{\"items\":[" + items + "]}}";
    }
}
