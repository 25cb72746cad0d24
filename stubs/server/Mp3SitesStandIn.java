/*
 * Stand-in for the mp3 search sites that WebTrackSearch reads (box.hitplayer.ru, rilds.com,
 * tancpol.net, freemp3cloud.com, mp3bullet.ru; none reachable here): it answers the hitplayer,
 * rilds and mp3bullet searches with result pages in each site's markup, listing the tracks the run
 * gives it whose "artist title" has every word of the query, and serves each track's file.
 * -Dbeer.stubs.mp3=<url()> points WebTrackSearch at it, each site under its host name
 * (url() + "box.hitplayer.ru/?s=..."); the other two sites get 404s.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class Mp3SitesStandIn extends StandIn {
    private final List<String[]> tracks = new ArrayList<>();

    /** A track with its length ("m:ss"); its file is served as files/<file>. */
    public Mp3SitesStandIn track(String artist, String title, String length, String file, byte[] bytes) {
        tracks.add(new String[] {artist, title, length, file});
        image("files/", file, bytes);
        return this;
    }

    @Override protected String answer(String page, Map<String, String> q, HttpExchange ex) {
        String path = page.replaceAll("/+$", "");
        String query = q.getOrDefault(path.startsWith("box.hitplayer.ru") ? "s" : path.startsWith("rilds.com") ? "query" : "play", "");
        List<String[]> found = tracks.stream().filter(t -> Arrays.stream(query.split("\\s+")).allMatch(w -> has(t[0] + " " + t[1], w))).collect(Collectors.toList());
        String rows;
        if (path.equals("box.hitplayer.ru")) {
            rows = found.stream().map(t -> "<div><span class=\"title\">" + t[1] + "</span><span class=\"tt\">" + t[0] + "</span><span class=\"dur\">" + t[2]
                + "</span><a class=\"dwnld fa fa-download\" href=\"" + url() + "files/" + t[3] + "\"></a></div>").collect(Collectors.joining());
        } else if (path.equals("rilds.com/api/search")) {
            rows = found.stream().map(t -> "<div><a class=\"playlist-play\" data-url=\"" + url() + "files/" + t[3] + "\"></a><span class=\"playlist-name-title\">" + t[1]
                + "</span><span class=\"playlist-name-artist\">" + t[0] + "</span><span class=\"playlist-duration\">" + t[2] + "</span></div>").collect(Collectors.joining());
        } else if (path.equals("mp3bullet.ru")) {
            rows = found.stream().map(t -> "<div><a class=\"trackLink\">" + t[1] + "</a><b class=\"artist\">" + t[0] + "</b><span class=\"dur\">" + t[2]
                + "</span><a class=\"link\" href=\"files/" + t[3] + "\"></a></div>").collect(Collectors.joining());
        } else {
            return null;
        }
        return "<html><body>" + rows + "</body></html>";
    }
}
