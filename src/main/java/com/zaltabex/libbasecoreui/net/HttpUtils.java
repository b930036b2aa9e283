/*
 * Sends a GET or, when a JSON body is given, a POST through one HttpURLConnection and returns the
 * whole response body as a String. get and postJson differ only in whether request receives a
 * body. The connection is disconnected on every path, including a thrown status error.
 */
package com.zaltabex.libbasecoreui.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls (UTF-8, 10 s timeouts); call them off the main thread. A non-2xx answer
 * throws IOException.
 */
public class HttpUtils {

    public static String get(String url) throws IOException {
        return request(url, null);
    }

    public static String postJson(String url, String json) throws IOException {
        return request(url, json);
    }

    private static String request(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A null body keeps the default GET; the body stream is closed before the status is
            // read.
            if (json != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Any status outside 200–299 stops here before the body is read; for example, a 304 or
            // 404 throws IOException with the text "HTTP 404 from " followed by the url.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
                // Bytes are collected first and decoded once, so a multi-byte UTF-8 character
                // split across two reads still decodes correctly.
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
