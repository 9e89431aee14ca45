/*
 * Creates HttpRequest objects. newRequest passes an empty immutable parameter map, so execute
 * sends the URL with no query added.
 */
package app.http;

import java.util.Collections;
import java.util.Map;

public class HttpRequestBuilder {

    public HttpRequestBuilder() {
    }

    public HttpRequest newRequest(String url) {
        return newRequestWithParams(url, Collections.emptyMap());
    }

    public HttpRequest newRequestWithParams(String url, Map<String, String> params) {
        return new HttpRequest(url, params);
    }

    public HttpRequestBuilder(int i) {
    }
}
