/*
 * A Volley request with an optional text body that produces the response body as a string. The
 * body is encoded as UTF-8 on send, and the response bytes are decoded as UTF-8 whatever charset
 * the response declares.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/** A request whose response is the body text; an optional body is sent as JSON. */
public class ApiRequest extends Request<String> {
    private final Response.Listener<String> listener;
    private final String body;

    public ApiRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Same as passing a null body.
        this(method, url, null, listener, errorListener);
    }

    public ApiRequest(int method, String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        // Without a body, Volley's default content type is kept; the JSON type is declared only
        // when there is text to send.
        return body == null ? super.getBodyContentType() : "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The response's cache headers build the cache entry, so Volley's cache rules apply to
        // these results.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Called on Volley's delivery thread, which is the main thread by default.
        listener.onResponse(response);
    }
}
