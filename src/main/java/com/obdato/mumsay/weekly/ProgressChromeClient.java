/*
 * Watches load progress of the weekly WebView. Once progress reaches 100 it closes the loading
 * dialog that loadWeekPage opened; received titles go to the default handler.
 */
package com.obdato.mumsay.weekly;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class ProgressChromeClient extends WebChromeClient {

    final WeeklyChangeActivity activity;

    ProgressChromeClient(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            // dismiss loading dialog
            LoadingDialogHelper.dismissLoading();
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
