/*
 * Stand-in for the search suggestion service (suggestqueries.google.com), which can't be reached
 * here: answers complete/search?output=firefox&q=TEXT as that service does, ["TEXT", [phrases]],
 * with the phrases that the run or test hands it that start with TEXT (case-insensitive). Point the
 * app at it with -Dbeer.stubs.suggest=<start()> (SearchTextWatcher reads it).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class SuggestStandIn extends StandIn {
    private final List<String> phrases = new ArrayList<>();

    public SuggestStandIn phrase(String p) { phrases.add(p); return this; }

    @Override
    protected String answer(String path, Map<String, String> q, HttpExchange ex) {
        if (!path.equals("complete/search")) return null;
        String text = q.getOrDefault("q", "");
        return "[" + json(text) + ",[" + phrases.stream().filter(p -> p.toLowerCase().startsWith(text.toLowerCase()))
            .map(StandIn::json).collect(Collectors.joining(",")) + "]]";
    }
}
