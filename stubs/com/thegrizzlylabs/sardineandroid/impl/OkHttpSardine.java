// Small stand-in for sardine-android (com.github.thegrizzlylabs:sardine-android, not served here), written from the app's callers.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** A WebDAV client over OkHttp: basic credentials and a folder listing (PROPFIND, depth 1). */
public class OkHttpSardine implements Sardine {
    private final OkHttpClient client;
    private String credentials;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    public void setCredentials(String username, String password) {
        credentials = Credentials.basic(username, password);
    }

    /** The folder at url first, then each entry in it. */
    public List<DavResource> list(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url).header("Depth", "1").method("PROPFIND",
                RequestBody.create("<?xml version=\"1.0\" encoding=\"utf-8\"?><propfind xmlns=\"DAV:\"><allprop/></propfind>", MediaType.get("text/xml; charset=utf-8")));
        if (credentials != null) {
            request.header("Authorization", credentials);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("PROPFIND " + url + " failed: " + response.code());
            }
            return parse(response.body().string());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Reads a multistatus answer: one resource per response element, by the DAV: property names. */
    static List<DavResource> parse(String xml) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));
        List<DavResource> resources = new ArrayList<>();
        Map<String, String> props = null;
        StringBuilder text = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (parser.getName().equals("response")) {
                    props = new HashMap<>();
                } else if (props != null && parser.getName().equals("collection")) {
                    props.put("collection", "");
                }
                text.setLength(0);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG && props != null) {
                if (parser.getName().equals("response")) {
                    String length = props.get("getcontentlength");
                    String type = props.containsKey("collection") ? DavResource.HTTPD_UNIX_DIRECTORY_CONTENT_TYPE
                            : props.getOrDefault("getcontenttype", "application/octet-stream");
                    resources.add(new DavResource(props.get("href"), date(props.get("creationdate"), "yyyy-MM-dd'T'HH:mm:ssX"),
                            date(props.get("getlastmodified"), "EEE, dd MMM yyyy HH:mm:ss zzz"), type,
                            length == null || length.isEmpty() ? null : Long.valueOf(length), "".equals(props.get("displayname")) ? null : props.get("displayname")));
                    props = null;
                } else if (!props.containsKey(parser.getName())) {
                    props.put(parser.getName(), text.toString().trim());
                }
                text.setLength(0);
            }
        }
        return resources;
    }

    /**
     * Each property is tried against a single pattern, and a missing or unparsable date becomes
     * null. Sardine instead tries a list of date formats in turn.
     */
    private static Date date(String value, String pattern) {
        try {
            return value == null ? null : new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (Exception e) {
            return null;
        }
    }
}
