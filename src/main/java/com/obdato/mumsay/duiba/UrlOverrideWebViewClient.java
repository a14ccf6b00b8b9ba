/*
 * WebViewClient that hands every URL the WebView is about to load to the held activity's
 * overrideUrlLoading and returns that answer; returning true stops the WebView from loading the
 * URL itself.
 */
package com.obdato.mumsay.duiba;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView url拦截处理
 *
 */
final class UrlOverrideWebViewClient extends WebViewClient {

    final CreditActivity creditActivity;
    UrlOverrideWebViewClient(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return this.creditActivity.overrideUrlLoading(webView, url);
    }

}
