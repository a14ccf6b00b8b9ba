/*
 * Maps a Volley error object to a message string for the user. Timeouts, network or connection
 * failures, and server or auth errors each get a fixed text. The exception is server and auth
 * errors with status 401, 404 or 422, which return the error's own message.
 */
package com.obdato.mumsay.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class ErrorMessages {
    private static String timeoutMessage = "请求超时，重试一次吧";
    private static String networkErrorMessage = "照顾宝宝任重道远，网络君累瘫了";
    private static String requestErrorMessage = "请求错误，过会再来吧";
    private static String defaultMessage = "服务器给宝宝冲奶去了，请等一下哦~";

    /**
     * Any object is accepted. Anything not matched by the checks below, null included, gets
     * requestErrorMessage.
     */
    public static String getErrorMessage(Object error) {
        String message;
        if (error instanceof TimeoutError) {
            message = timeoutMessage;
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            VolleyError vError = (VolleyError) error;
            NetworkResponse networkResponse = vError.networkResponse;
            // With no network response there is no status code, so the generic request error text
            // is used.
            if (networkResponse != null) {
                switch (networkResponse.statusCode) {
                    // 401 and 404 fall through to 422, so all three return vError.getMessage(),
                    // which can be null as for any Throwable.
                    case 401:

                    case 404:

                    case 422:
                        message = vError.getMessage();
                        break;

                    // Any other status, for example 500, gets defaultMessage.
                    default:
                        message = defaultMessage;
                        break;
                }
            } else {
                message = requestErrorMessage;
            }
        } else if (error instanceof TimeoutError) {
            message = timeoutMessage;
        } else if (error instanceof NetworkError || error instanceof NoConnectionError) {
            message = networkErrorMessage;
        } else {
            message = requestErrorMessage;
        }
        return message;
    }
}
