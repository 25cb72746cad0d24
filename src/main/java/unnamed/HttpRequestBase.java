/*
 * Base for HTTP requests: holds a URL, a case-insensitive multi-value header map and cookies. A
 * sentinel URL marks "not set" until the URL is assigned.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HttpRequestBase {
    /**
     * Built once in the static block. getUrl compares against it by identity, so only this exact
     * object counts as "unset".
     */
    public static final URL NULL_URL;
    public int httpTimeoutMs = 1;
    public URL url = HttpRequestBase.NULL_URL;
    public final LinkedHashMap headers = new LinkedHashMap();
    public final LinkedHashMap cookies = new LinkedHashMap();

    static {
        try {
            NULL_URL = new URL("http://undefined/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null value is stored as an empty string. getHeaderValues returns an immutable empty list
     * when the name is absent, which is why a new list is created and stored. A name that matches
     * an existing key in a different case is appended to under that key.
     */
    public final void addHeader(String str, String str2) {
        ArgChecks.notNullParam(str, "name");
        if (str2 == null) {
            str2 = "";
        }
        ArgChecks.notNullParam(str, "name");
        List headerValues = getHeaderValues(str);
        if (headerValues.isEmpty()) {
            headerValues = new ArrayList();
            this.headers.put(str, headerValues);
        }
        headerValues.add(str2);
    }

    public final List getHeaderValues(String str) {
        // Lookup walks every entry, comparing names case-insensitively, and returns the first
        // match.
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            if (str.equalsIgnoreCase((String) entry.getKey())) {
                return (List) entry.getValue();
            }
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Checks only the Content-Encoding values, whatever header str names, and compares each
     * case-insensitively with str.
     */
    public final boolean hasHeaderValue(String str) {
        ArgChecks.notNull("Content-Encoding");
        ArgChecks.notNull(str);
        ArgChecks.notNullParam("Content-Encoding", "name");
        for (String str2 : (List<String>) getHeaderValues("Content-Encoding")) {
            if (str.equalsIgnoreCase(str2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than appends, because removeHeader runs before addHeader.
     */
    public final HttpRequestBase setHeader(String str, String str2) {
        ArgChecks.notNullParam(str, "name");
        removeHeader(str);
        addHeader(str, str2);
        return this;
    }

    public final void removeHeader(String str) {
        Map.Entry entry;
        ArgChecks.notNullParam(str, "name");
        String normalized = Objects2.normalize(str);
        LinkedHashMap linkedHashMap = this.headers;
        Iterator it = linkedHashMap.entrySet().iterator();
        // Stops at the first key whose normalized form matches, so at most one entry is removed
        // per call.
        while (true) {
            if (!it.hasNext()) {
                entry = null;
                break;
            }
            entry = (Map.Entry) it.next();
            if (Objects2.normalize((String) entry.getKey()).equals(normalized)) {
                break;
            }
        }
        if (entry != null) {
            linkedHashMap.remove(entry.getKey());
        }
    }

    public final URL getUrl() {
        URL url2 = this.url;
        if (url2 != NULL_URL) {
            return url2;
        }
        // Thrown while url is still the NULL_URL sentinel.
        throw new IllegalArgumentException("URL not set. Make sure to call #url(...) before executing the request.");
    }
}
