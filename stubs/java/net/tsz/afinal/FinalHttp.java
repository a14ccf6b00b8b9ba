/*
 * Each post runs on a new thread of its own and reports only success or failure, through
 * mainHandler on the main thread. afinal's client also calls the callback's onStart and its
 * loading-progress method, which this class never does. Its generic type is ignored, since
 * onSuccess always gets the body as a String.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.nio.charset.StandardCharsets;

/**
 * Replacement for afinal's HTTP client: post sends the parameters as a multipart form through
 * Apache HttpClient and httpmime (plain HTTP) on a background thread, and hands the answer's text
 * (or the failure) to the callback on the main thread.
 */
public class FinalHttp {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(final String url, final AjaxParams params, final AjaxCallBack<? extends Object> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(url, params, callBack);
            }
        }, "FinalHttp").start();
    }

    private void send(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        // Plain HTTP only: Android's own copies of the org.apache.http.conn.ssl classes shadow
        // HttpClient's TLS socket factory, so the client is built without it.
        Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
        try (CloseableHttpClient client = HttpClients.custom()
                .setConnectionManager(new BasicHttpClientConnectionManager(schemes)).build()) {
            HttpPost post = new HttpPost(url);
            post.setEntity(params.getEntity());
            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            String body = entity == null ? "" : EntityUtils.toString(entity, StandardCharsets.UTF_8);
            if (status >= 200 && status < 300) {
                deliverSuccess(callBack, body);
            } else {
                deliverFailure(callBack, new Exception(response.getStatusLine().toString()), status, body);
            }
        } catch (Exception e) {
            deliverFailure(callBack, e, 0, String.valueOf(e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    private void deliverSuccess(final AjaxCallBack<? extends Object> callBack, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ((AjaxCallBack<Object>) callBack).onSuccess(body);
            }
        });
    }

    private void deliverFailure(final AjaxCallBack<? extends Object> callBack, final Throwable error,
            final int errorNo, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, errorNo, message);
            }
        });
    }
}
