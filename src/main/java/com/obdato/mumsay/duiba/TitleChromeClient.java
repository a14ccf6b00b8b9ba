/*
 * WebChromeClient that passes each page title the WebView reports, unchanged, to the held
 * activity's updateTitle.
 */
package com.obdato.mumsay.duiba;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Title监听
 *
 */
final class TitleChromeClient extends WebChromeClient {

    final CreditActivity creditActivity;
    TitleChromeClient(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        this.creditActivity.updateTitle(title);
    }

}
