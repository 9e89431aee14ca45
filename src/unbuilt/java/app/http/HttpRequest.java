/*
 * Performs an HTTPS GET request. The URL and the query parameters are fixed at construction, and
 * headers are added through chained addHeader calls. execute encodes the parameters into the URL,
 * sends the request with the stored headers, and reads the whole body as UTF-8 into an
 * HttpResponse. The headers map belongs to the instance, so headers added once stay in place for
 * every later execute call.
 */
package app.http;

import strings.TextUtils2;

import androidx.compose.material3.h2_2;

import analytics.Analytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {

    public static final String GET_METHOD = "GET";

    /**
     * Used for both the connect timeout and the read timeout, in milliseconds.
     */
    public static final int TIMEOUT_MS = 10000;

    public static final int BUFFER_SIZE = 8192;

    public final String url;

    public final Map<String, String> params;

    public final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins the entries as key=value, separated by '&', in the map's iteration order. Only the
     * values are URL-encoded as UTF-8; keys go in raw. A null value becomes an empty value, so
     * {q="a b", x=null} gives q=a+b&x=.
     */
    public final String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        // combine the params
        final StringBuilder builder = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // no params give an empty query
        if (!iterator.hasNext()) {
            return "";
        }
        final Map.Entry<String, String> first = iterator.next();

        builder.append(first.getKey()).append("=")
                .append(first.getValue() == null ? "" : URLEncoder.encode(first.getValue(), "UTF-8"));

        while (iterator.hasNext()) {
            final Map.Entry<String, String> next = iterator.next();
            builder.append("&").append(next.getKey()).append("=")
                    .append(next.getValue() == null ? "" : URLEncoder.encode(next.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * An empty query returns url unchanged. If url already contains '?', the query is passed to
     * concat with a leading '&', unless url already ends in '&'. For example, "a?b=1" with "c=2"
     * becomes concat("a?b=1", "&c=2"). Otherwise url, '?' and the query are passed to h2_2.a.
     */
    public final String appendQuery(final String url, Map<String, String> params) throws UnsupportedEncodingException {
        final String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            return TextUtils2.concat(url, url.endsWith("&") ? query : "&" + query);
        } else {
            return h2_2.a(url, "?", query);
        }
    }

    /**
     * The full URL, including the query, is logged before connecting. The cast means the URL must
     * open an HttpsURLConnection, or a ClassCastException is thrown. The finally block closes the
     * stream and disconnects even when a step throws.
     */
    public HttpResponse execute() throws IOException {
        HttpsURLConnection c = null;
        InputStream content = null;
        String body = null;
        try {
            final String queryUrl = appendQuery(url, params);
            final Analytics analytics = Analytics.getInstance();
            analytics.log("GET Request URL: " + queryUrl);
            final URL u = new URL(queryUrl);

            c = (HttpsURLConnection) u.openConnection();
            c.setReadTimeout(TIMEOUT_MS);
            c.setConnectTimeout(TIMEOUT_MS);

            // GET method
            c.setRequestMethod(GET_METHOD);

            // add headers
            final Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                c.addRequestProperty(entry.getKey(), entry.getValue());
            }

            // make connection
            c.connect();

            final int status = c.getResponseCode();
            // HttpURLConnection throws an IOException here for status codes of 400 and above, so
            // those responses leave as exceptions rather than as an HttpResponse.
            content = c.getInputStream();
            if (content != null) {
                body = readStream(content);
            }

            return new HttpResponse(status, body);
        } finally {
            if (content != null) {
                content.close();
            }
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /**
     * Returns this so calls can be chained. Repeating a key replaces the earlier value, because
     * the headers are kept in a map.
     */
    public HttpRequest addHeader(final String k, final String v) {
        headers.put(k, v);
        return this;
    }

    public HttpRequest addHeader(final Map.Entry<String, String> header) {
        return addHeader(header.getKey(), header.getValue());
    }

    /**
     * Read from the specified input stream till all read.
     *
     * @param in stream to read
     * @return string formed from reading the stream as UTF-8
     */
    public final String readStream(InputStream in) throws IOException {
        // Always decodes as UTF-8 and reads in chunks of up to 8192 chars until read returns -1.
        // The reader is not closed here; execute closes the underlying stream.
        final BufferedReader input = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        final char[] buffer = new char[BUFFER_SIZE];
        final StringBuilder rawResult = new StringBuilder();
        int len;

        while ((len = input.read(buffer)) != -1) {
            rawResult.append(buffer, 0, len);
        }

        return rawResult.toString();
    }

}
