/*
 * Holds an HTTP status code and response body, readable through the public final fields or through
 * the getters.
 */
package app.http;

public class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int status, String body) {
        this.statusCode = status;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
