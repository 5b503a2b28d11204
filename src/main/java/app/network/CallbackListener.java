/*
 * Adapts Volley's success listener to ResponseCallback. The String body reaches onSuccess typed as
 * Object, so receivers cast it back.
 */
package app.network;

import com.android.volley.Response;

/** Hands a successful body to its ResponseCallback. */
public class CallbackListener implements Response.Listener<String> {
    public final ResponseCallback callback;

    public CallbackListener(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }
}
