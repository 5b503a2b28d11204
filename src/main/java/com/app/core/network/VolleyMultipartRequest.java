/*
 * Builds a multipart/form-data body in memory and delivers the raw NetworkResponse, so callers
 * read the status, headers and bytes themselves. Subclasses supply text fields by overriding
 * Volley's getParams and files by overriding getByteData. getBody writes all fields, then all
 * files, then the closing delimiter. Each part opens with the boundary that getBodyContentType
 * also announces.
 */
package com.app.core.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: each getParams() entry is a text field and each getByteData()
 * entry a file part named by its key. The raw response goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    /**
     * Fixed once per request from the construction time in milliseconds, so the header and every
     * delimiter in the body carry the same value.
     */
    private final String boundary = "tps-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** File parts to send; none unless overridden. */
    public Map<String, DataPart> getByteData() {
        // Null means no file parts, and getBody checks for it.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    // Example: a field id with value 7 writes the delimiter line, a
                    // Content-Disposition line naming id, a blank line, then 7 and CRLF. Parts
                    // appear in the map's iteration order.
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> files = getByteData();
            if (files != null) {
                for (Map.Entry<String, DataPart> file : files.entrySet()) {
                    DataPart part = file.getValue();
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" + part.fileName
                            + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
                    // File bytes are copied as given, with no transfer encoding. The CRLF after
                    // them ends the part before the next delimiter.
                    out.write(part.content);
                    write(out, "\r\n");
                }
            }
            // The two trailing hyphens end the body; the closing delimiter is written even when
            // there are no parts.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file part. */
    public static class DataPart {
        public final String fileName;
        public final byte[] content;
        public final String type;

        /**
         * Holds the array it is given; the bytes are read only when getBody runs.
         */
        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
