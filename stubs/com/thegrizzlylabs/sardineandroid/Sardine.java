// Small stand-in for sardine-android (com.github.thegrizzlylabs:sardine-android, not served here), written from the app's callers.
package com.thegrizzlylabs.sardineandroid;

import java.io.IOException;
import java.util.List;

/** A WebDAV client: the calls the app makes. */
public interface Sardine {
    void setCredentials(String username, String password);

    List<DavResource> list(String url) throws IOException;
}
