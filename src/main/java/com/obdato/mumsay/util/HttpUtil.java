/*
 * Writes an HttpEntity as a POST body over HttpURLConnection and rebuilds the reply as an
 * in-memory org.apache.http response, with the status line taken from the connection and the body
 * copied into a byte-array entity. Because the body is read in full first, the caller can still
 * use it after the connection has been disconnected.
 */
package com.obdato.mumsay.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts an entity (the picture uploads' multipart forms) and returns the server's answer. Runs on
 * the caller's thread, so it must not be called on the main thread. The request goes through
 * HttpURLConnection: Android's own org.apache.http classes clash with HttpClient 4.5's client.
 */
public final class HttpUtil {

    public static HttpResponse post(String url, HttpEntity entity) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // A connect may take up to 30 s and each read up to 60 s; a timeout reaches the caller
            // as an IOException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            try {
                entity.writeTo(out);
            } finally {
                // The body stream is closed even when writeTo fails, and it is closed before the
                // response is asked for.
                out.close();
            }
            int status = connection.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(
                    new BasicStatusLine(HttpVersion.HTTP_1_1, status, connection.getResponseMessage()));
            // From status 400 on, the body comes from the error stream, which can be null; the
            // response then has no entity.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
                in.close();
                ByteArrayEntity body = new ByteArrayEntity(data.toByteArray());
                body.setContentType(connection.getContentType());
                response.setEntity(body);
            }
            return response;
        } finally {
            // Runs on every exit, including exceptions thrown while writing or reading.
            connection.disconnect();
        }
    }
}
