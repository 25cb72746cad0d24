// Small stand-in for sardine-android (com.github.thegrizzlylabs:sardine-android, not served here), written from the app's callers.
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

/** One entry of a WebDAV listing: its address and the properties the server sent for it. */
public class DavResource {
    /** The content type of a folder (a collection). */
    public static final String HTTPD_UNIX_DIRECTORY_CONTENT_TYPE = "httpd/unix-directory";
    private final URI href;
    private final Date creation;
    private final Date modified;
    private final String contentType;
    private final Long contentLength;
    private final String displayName;

    public DavResource(String href, Date creation, Date modified, String contentType, Long contentLength, String displayName) throws URISyntaxException {
        this.href = new URI(href);
        this.creation = creation;
        this.modified = modified;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.displayName = displayName;
    }

    public URI getHref() { return href; }
    public Date getCreation() { return creation; }
    public Date getModified() { return modified; }
    public String getContentType() { return contentType; }
    public Long getContentLength() { return contentLength; }
    public String getDisplayName() { return displayName; }
    public boolean isDirectory() { return HTTPD_UNIX_DIRECTORY_CONTENT_TYPE.equals(contentType); }
}
