package com.obdato.mumsay.volley;

import com.android.volley.a_2;
import com.android.volley.aa;
import com.android.volley.ab;
import com.android.volley.ac;
import com.android.volley.l;
import com.android.volley.m;
import com.android.volley.n;

public final class ErrorMessages {
    private static String timeoutMessage = "请求超时，重试一次吧";
    private static String networkErrorMessage = "照顾宝宝任重道远，网络君累瘫了";
    private static String requestErrorMessage = "请求错误，过会再来吧";
    private static String defaultMessage = "服务器给宝宝冲奶去了，请等一下哦~";

    public static String getErrorMessage(Object error) {
        String message;
        if (error instanceof ab) {
            message = defaultMessage;
        } else if (error instanceof aa || error instanceof a_2) {
            ac vError = (ac) error;
            m networkResponse = vError.a;
            if (networkResponse != null) {
                switch (networkResponse.a) {
                    case 401:

                    case 404:

                    case 422:
                        message = vError.getMessage();
                        break;

                    default:
                        message = defaultMessage;
                        break;
                }
            } else {
                message = requestErrorMessage;
            }
        } else if (error instanceof ab) {
            message = timeoutMessage;
        } else if (error instanceof l || error instanceof n) {
            message = networkErrorMessage;
        } else {
            message = requestErrorMessage;
        }
        return message;
    }
}
