/*
 * Lazily creates one Volley queue for the process and hands it to every caller. The queue's HTTP
 * stack passes each URL through a rewriter before connecting.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue of the app. When the system property tpsadmin.server is set (for example
 * http://127.0.0.1:8089), every request's scheme and host are replaced by it; unset, URLs stay as
 * written.
 */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    private final RequestQueue requestQueue;

    private RequestQueueHolder(Context context) {
        // Keeping the application context means a queue that lasts as long as the process holds no
        // screen.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                // Read on every request, so changing the property redirects later requests without
                // rebuilding the queue. The value is used as a regex replacement, so a $ or
                // backslash in it is treated specially.
                String server = System.getProperty("tpsadmin.server");
                return server == null ? originalUrl : originalUrl.replaceFirst("^https?://[^/]+", server);
            }
        }));
    }

    /**
     * Synchronized so that two first callers cannot create two queues.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null)
            instance = new RequestQueueHolder(context);
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
