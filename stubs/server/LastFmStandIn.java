/*
 * Stand-in for Last.fm, which can't be reached here: its API (ws.audioscrobbler.com 2.0/,
 * album.getinfo and track.getinfo, JSON) and its artists' image pages (www.last.fm
 * music/<name>/+images, HTML with li.image-list-item-wrapper images), from the albums, tracks and
 * artist pictures the run gives it. Names match ignoring case; an unknown one gets Last.fm's error 6.
 * -Dbeer.stubs.lastfm=<url()> points NewFetchAlbumArt and NewDiscogsFetchWork at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LastFmStandIn extends StandIn {
    private final List<String[]> albums = new ArrayList<>();
    private final List<String[]> tracks = new ArrayList<>();
    private final List<String[]> pictures = new ArrayList<>();

    /** Serves the image as Last.fm's image host would (a /i/u/<size>/ address on lastfm.freetls.fastly.net). */
    public String image(String name, byte[] bytes) { return image("lastfm.freetls.fastly.net/i/u/300x300/", name, bytes); }
    public LastFmStandIn album(String title, String artist, String imageUrl) { albums.add(new String[] {title, artist, imageUrl}); return this; }
    public LastFmStandIn track(String title, String artist, String album, String imageUrl) { tracks.add(new String[] {title, artist, album, imageUrl}); return this; }
    /** A picture on the artist's images page. */
    public LastFmStandIn picture(String artist, String imageUrl) { pictures.add(new String[] {artist, imageUrl}); return this; }

    private static String images(String url) {
        return "[{\"#text\":\"\",\"size\":\"small\"},{\"#text\":" + json(url) + ",\"size\":\"extralarge\"}]";
    }

    @Override protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        // The path as jsoup sends it: its "+images" arrives as "%20images".
        if (path.matches("music/[^/]+/[+ ]images")) {
            String artist = URLDecoder.decode(path.substring(6, path.length() - 8), StandardCharsets.UTF_8);
            StringBuilder page = new StringBuilder("<html><body><ul class=\"image-list\">");
            for (String[] p : pictures) if (p[0].equalsIgnoreCase(artist)) page.append("<li class=\"image-list-item-wrapper\"><a href=\"#\"><img src=\"").append(p[1]).append("\"></a></li>");
            return page.append("</ul></body></html>").toString();
        }
        if (!path.equals("2.0/")) return null;
        String artist = q.getOrDefault("artist", "");
        if ("album.getinfo".equals(q.get("method"))) {
            for (String[] a : albums) if (a[0].equalsIgnoreCase(q.get("album")) && a[1].equalsIgnoreCase(artist))
                return "{\"album\":{\"name\":" + json(a[0]) + ",\"artist\":" + json(a[1]) + ",\"image\":" + images(a[2]) + "}}";
            return "{\"error\":6,\"message\":\"Album not found\"}";
        }
        if ("track.getinfo".equals(q.get("method"))) {
            for (String[] t : tracks) if (t[0].equalsIgnoreCase(q.get("track")) && t[1].equalsIgnoreCase(artist))
                return "{\"track\":{\"name\":" + json(t[0]) + ",\"artist\":{\"name\":" + json(t[1]) + "},\"album\":{\"title\":" + json(t[2]) + ",\"artist\":" + json(t[1]) + ",\"image\":" + images(t[3]) + "}}}";
            return "{\"error\":6,\"message\":\"Track not found\"}";
        }
        return "{\"error\":3,\"message\":\"Invalid Method\"}";
    }
}
