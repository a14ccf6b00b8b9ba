/*
 * Runnable that asks the held activity's webView for its current URL; webView must be non-null
 * when run executes.
 */
package com.obdato.mumsay.duiba;

/**
 * 读取当前 WebView 的 url
 *
 */
final class LoadUrlRunnable implements Runnable {
    final CreditActivity creditActivity;

    LoadUrlRunnable(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

    public final void run() {
        this.creditActivity.webView.getUrl();
    }


}
