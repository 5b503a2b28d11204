/*
 * Adapts Volley's error listener to ResponseCallback, passing every failure of a request unchanged
 * to onError.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed request's error to its ResponseCallback. */
public class CallbackErrorListener implements Response.ErrorListener {
    public final ResponseCallback callback;

    public CallbackErrorListener(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
