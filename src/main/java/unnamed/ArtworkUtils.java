/*
 * Both methods read a WebDAV resource's href, display name, content type, dates and length into a
 * new FileViewModel, with link as the address of the listed folder and index stored as the drive
 * id. They derive the file name the same way: from the display name, or else from the last segment
 * of the href path. They differ in how file_link is built: toDirectoryModel joins the display name
 * onto link, while toFileModel always joins the href's last path segment. Every exception, checked
 * ones included, leaves through sneakyThrow unwrapped.
 */
package unnamed;

import app.beer.model.FileViewModel;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Turns the entries of a WebDAV listing into FileViewModel rows: toDirectoryModel for folders and
 * toFileModel for audio files (a .cue file gets the type CUE). FileBrowserViewModel lists a folder
 * with them.
 */
public final class ArtworkUtils {
    /**
     * Builds one listing entry from a resource. Without a display name, the name is derived from
     * the decoded path. Any failure, a malformed URL included, is rethrown unchecked.
     */
    public static FileViewModel toDirectoryModel(DavResource resource, String link, int index) {
        try {
            // source stays link unless the display name is missing, when it becomes the href
            // without a trailing slash.
            String source = link;
            Intrinsics.checkNotNullParameter(link, "link");
            URI uri = resource.getHref();
            // The decoded path, kept untrimmed as file_id.
            String path = uri.getPath();
            String name = resource.getDisplayName();
            String fullPath = null;
            if (name == null) {
                if (uri.getPath() != null) {
                    String rawPath = uri.getPath();
                    Intrinsics.checkNotNullExpressionValue(rawPath, "getPath(...)");
                    // URI.getPath is already decoded, so each '%' is escaped again before
                    // URLDecoder runs. Otherwise a literal '%' in a name would be read as the
                    // start of an escape.
                    String escapedPath = rawPath.replace("%", "%25").replace("+", "%2B");
                    char[] chars = escapedPath.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    // A folder href ends in '/', which is dropped so that afterLast yields the
                    // folder's own name: /dav/Rock/ gives /dav/Rock, then Rock.
                    String trimmedPath = chars[escapedPath.length() - 1] == '/' ? StringsKt.dropLast(escapedPath, 1) : escapedPath;
                    name = null;
                    // If decoding fails, name stays null rather than aborting the whole entry.
                    try {
                        // Escaping '+' as well keeps it literal, since URLDecoder reads '+' as a
                        // space: a path 100% Rock+Pop becomes 100%25 Rock%2BPop and decodes back
                        // to 100% Rock+Pop.
                        name = afterLast(URLDecoder.decode(trimmedPath, "UTF-8"));
                    } catch (Exception ignored) {
                    }
                } else {
                    // A URI with no path (an opaque one) uses the last segment of its whole URL
                    // text; toURL fails for a relative URI, and that failure is rethrown.
                    name = afterLast(String.valueOf(uri.toURL()));
                }
            }
            String displayName = resource.getDisplayName();
            if (displayName != null) {
                // The name is URL-encoded for joining onto link, and the joined address is then
                // decoded back for fullPath.
                String joined = link + "/" + URLEncoder.encode(displayName, "utf-8");
                URL url = new URL(joined);
                URI joinedUri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                try {
                    // When decoding fails, fullPath stays null.
                    fullPath = URLDecoder.decode(joinedUri.toString(), "UTF-8");
                } catch (Exception ignored) {
                }
            } else {
                source = uri.toString();
                if (uri.toString().charAt(uri.toString().length() - 1) == '/') {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                    source = StringsKt.dropLast(uriString, 1);
                }
                try {
                    fullPath = afterLast(URLDecoder.decode(source, "UTF-8"));
                } catch (Exception ignored) {
                }
                // If decoding failed, fullPath is null here, and string concatenation makes it
                // link + /null.
                fullPath = link + "/" + fullPath;
            }
            String href = uri.toString();
            String mimeType = resource.getContentType();
            String fileType = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            // Both fields come from the same test, so only the httpd/unix-directory content type
            // gives DIR.
            String kind = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            Date lastModified = resource.getModified();
            // Falls back to resource.getCreation() when no last-modified date is present.
            Date date = lastModified == null ? resource.getCreation() : lastModified;
            Integer position = index;
            Long sizeBytes = resource.getContentLength();
            FileViewModel model = new FileViewModel();
            model.setDt1(null);
            model.setFile_kind(kind);
            model.setFile_link(fullPath);
            model.setFile_id(path);
            model.setFile_name(name);
            model.setFile_mimeType(fileType);
            // play_url keeps the href's raw string, still percent-encoded, while file_id holds its
            // decoded path.
            model.setPlay_url(href);
            model.setSize(sizeBytes);
            model.setTime(date);
            model.setDriveId(position);
            return model;
        } catch (Throwable thrown) {
            // Catches Throwable, so URISyntaxException and UnsupportedEncodingException escape
            // without a declared throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the same fields as toDirectoryModel, but file_link comes from the href's last path
     * segment whatever the display name, and .cue paths get their own type.
     */
    public static FileViewModel toFileModel(DavResource resource, String link, int index) {
        try {
            Intrinsics.checkNotNullParameter(link, "link");
            URI uri = resource.getHref();
            String path = uri.getPath();
            String name = resource.getDisplayName();
            String fullPath = null;
            if (name == null) {
                if (uri.getPath() != null) {
                    String rawPath = uri.getPath();
                    Intrinsics.checkNotNullExpressionValue(rawPath, "getPath(...)");
                    // Same escaping as in toDirectoryModel, so '%' and '+' survive the decode.
                    String escapedPath = rawPath.replace("%", "%25").replace("+", "%2B");
                    char[] chars = escapedPath.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    String trimmedPath = chars[escapedPath.length() - 1] == '/' ? StringsKt.dropLast(escapedPath, 1) : escapedPath;
                    name = null;
                    try {
                        name = afterLast(URLDecoder.decode(trimmedPath, "UTF-8"));
                    } catch (Exception ignored) {
                    }
                } else {
                    name = afterLast(String.valueOf(uri.toURL()));
                }
            }
            if (uri.getPath() != null) {
                String uriPath = uri.getPath();
                Intrinsics.checkNotNull(uriPath);
                char[] charArray = uriPath.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                if (charArray[uriPath.length() - 1] == '/') {
                    uriPath = StringsKt.dropLast(uriPath, 1);
                }
                String relative = null;
                try {
                    // getPath is already decoded, so relative is plain text: /dav/Rock/a b.mp3
                    // gives a b.mp3, which is encoded to a+b.mp3 below and decoded back to a b.mp3
                    // in fullPath.
                    relative = afterLast(uriPath);
                } catch (Exception ignored) {
                }
                URL url = new URL(link + "/" + URLEncoder.encode(relative, "utf-8"));
                URI joinedUri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                try {
                    fullPath = URLDecoder.decode(joinedUri.toString(), "utf-8");
                } catch (Exception ignored) {
                }
            } else {
                // A pathless URI takes its last URL segment directly, with no encoding round trip.
                fullPath = link + "/" + afterLast(String.valueOf(uri.toURL()));
            }
            String href = uri.toString();
            String mimeType = resource.getContentType();
            String fileType;
            if (mimeType.equals("httpd/unix-directory")) {
                fileType = "DIR";
            } else {
                String filePath = uri.getPath();
                Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                // Unlike createFileModel, a non-directory path ending in ".cue" gets fileType
                // "CUE", while kind stays DIR or FILE.
                fileType = StringsKt.endsWith(filePath, ".cue", true) ? "CUE" : "FILE";
            }
            // kind ignores the .cue test, so a cue sheet has kind FILE and type CUE.
            String kind = mimeType.equals("httpd/unix-directory") ? "DIR" : "FILE";
            Date lastModified = resource.getModified();
            Date date = lastModified == null ? resource.getCreation() : lastModified;
            Integer position = index;
            Long sizeBytes = resource.getContentLength();
            FileViewModel model = new FileViewModel();
            model.setDt1(null);
            model.setFile_kind(kind);
            model.setFile_link(fullPath);
            model.setFile_id(path);
            model.setFile_name(name);
            model.setFile_mimeType(fileType);
            model.setPlay_url(href);
            model.setSize(sizeBytes);
            model.setTime(date);
            model.setDriveId(position);
            return model;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The part after the last "/", or all of s when it has none. */
    private static String afterLast(String s) {
        // A trailing '/' gives an empty string, which is why callers trim it first: /dav/Rock
        // gives Rock.
        return s.substring(s.lastIndexOf('/') + 1);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable passes through; the RuntimeException
        // return type lets callers write throw, so the compiler sees that path end.
        throw (T) thrown;
    }
}
