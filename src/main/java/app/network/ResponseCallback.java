/*
 * Each REST helper in UtcDates reports its result through one of these two methods.
 */
package app.network;

import com.android.volley.VolleyError;

/** Result of one REST call: the body text, or the Volley error. */
public interface ResponseCallback {
    void onSuccess(Object response);

    void onError(VolleyError error);
}
