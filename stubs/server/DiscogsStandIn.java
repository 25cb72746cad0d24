/*
 * Stand-in for the Discogs database search (api.discogs.com database/search), which can't be
 * reached here: it finds the artists the run gives it (q within the name, ignoring case; type
 * artist), paged by per_page and page, each with its cover_image. -Dbeer.stubs.discogs=<url()>
 * points NewDiscogsFetchWork at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class DiscogsStandIn extends StandIn {
    private final List<String[]> artists = new ArrayList<>();

    public DiscogsStandIn artist(String name, String imageUrl) { artists.add(new String[] {name, imageUrl}); return this; }

    @Override protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        if (!path.equals("database/search")) return null;
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "50")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        List<String[]> found = artists.stream().filter(a -> q.getOrDefault("type", "artist").equals("artist") && has(a[0], q.getOrDefault("q", ""))).collect(Collectors.toList());
        String results = found.stream().skip((long) (page - 1) * perPage).limit(perPage)
            .map(a -> "{\"type\":\"artist\",\"title\":" + json(a[0]) + ",\"thumb\":" + json(a[1]) + ",\"cover_image\":" + json(a[1]) + "}")
            .collect(Collectors.joining(","));
        return "{\"pagination\":{\"page\":" + page + ",\"per_page\":" + perPage + ",\"items\":" + found.size() + "},\"results\":[" + results + "]}";
    }
}
