// Stands in for sardine-android's OkHttpSardine (not served): a small WebDAV client on okhttp
// with basic credentials, a depth-1 folder listing (PROPFIND) and downloads (GET).
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OkHttpSardine {
    private static final String DAV = "DAV:";
    private static final String PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:displayname/><d:getlastmodified/><d:resourcetype/></d:prop></d:propfind>";
    private final OkHttpClient client;
    private String authorization;

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    public void setCredentials(String username, String password) {
        authorization = Credentials.basic(username, password, StandardCharsets.UTF_8);
    }

    /** The entries of the folder at url (the folder itself left out). */
    public List<DavResource> list(String url) throws IOException {
        HttpUrl folder = HttpUrl.get(url);
        Request.Builder request = new Request.Builder().url(folder).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND, MediaType.get("application/xml; charset=utf-8")));
        List<DavResource> list = new ArrayList<>();
        try (Response response = execute(request)) {
            Document doc;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                doc = factory.newDocumentBuilder().parse(response.body().byteStream());
            } catch (Exception e) {
                throw new IOException("Bad multistatus from " + url, e);
            }
            String folderPath = trimSlash(folder.encodedPath());
            NodeList responses = doc.getElementsByTagNameNS(DAV, "response");
            for (int i = 0; i < responses.getLength(); i++) {
                Element item = (Element) responses.item(i);
                String href = text(item, "href");
                if (href == null) continue;
                HttpUrl hrefUrl = folder.resolve(href);
                String path = trimSlash(hrefUrl != null ? hrefUrl.encodedPath() : href);
                // Skips the folder's own entry, so only its children are returned;
                // sardine-android's list returns that entry too, as the first item.
                if (path.equals(folderPath)) continue;
                String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1).replace("+", "%2B"), "UTF-8");
                String displayName = text(item, "displayname");
                list.add(new DavResource(name, displayName == null || displayName.isEmpty() ? name : displayName, parseDate(text(item, "getlastmodified")),
                        item.getElementsByTagNameNS(DAV, "collection").getLength() > 0));
            }
        }
        return list;
    }

    /** The content of the file at url; the caller closes the stream. */
    public InputStream get(String url) throws IOException {
        return execute(new Request.Builder().url(url).get()).body().byteStream();
    }

    private Response execute(Request.Builder request) throws IOException {
        if (authorization != null) request.header("Authorization", authorization);
        Response response = client.newCall(request.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            // A failed status gives a plain IOException here, where sardine-android throws its
            // SardineException, an IOException subclass that carries the status code.
            throw new IOException("WebDAV " + response.code() + " " + response.request().url());
        }
        return response;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagNameNS(DAV, tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static String trimSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static Date parseDate(String text) {
        if (text == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
