/*
 * Stand-in for the lyrics API (lrclib.net api/search?q=), which can't be reached here: it finds the
 * lyrics the run gives it, every word of q within the track, artist or album name (ignoring case),
 * as a JSON list of records with plainLyrics and syncedLyrics (LRC). -Dbeer.stubs.lyrics=<url()>
 * points the app's lyrics client (LyricsFetcher) at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class LyricsStandIn extends StandIn {
    private final List<String[]> lyrics = new ArrayList<>();

    public LyricsStandIn lyrics(String track, String artist, String album, String plain, String synced) {
        lyrics.add(new String[] {track, artist, album, plain, synced}); return this;
    }

    @Override protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        if (!path.equals("api/search")) return null;
        String[] words = q.getOrDefault("q", "").trim().split("\\s+");
        List<String> found = new ArrayList<>();
        for (int i = 0; i < lyrics.size(); i++) {
            String[] l = lyrics.get(i);
            boolean all = true;
            for (String w : words) all &= has(l[0] + " " + l[1] + " " + l[2], w);
            if (all) found.add("{\"id\":" + (i + 1) + ",\"name\":" + json(l[0]) + ",\"trackName\":" + json(l[0]) + ",\"artistName\":" + json(l[1]) + ",\"albumName\":" + json(l[2])
                + ",\"instrumental\":false,\"plainLyrics\":" + json(l[3]) + ",\"syncedLyrics\":" + json(l[4]) + "}");
        }
        return found.stream().collect(Collectors.joining(",", "[", "]"));
    }
}
