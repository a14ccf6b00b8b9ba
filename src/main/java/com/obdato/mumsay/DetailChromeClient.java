/*
 * Tracks page title and load progress for WebPageDetailActivity, updating its progress bar and
 * action bar title. The last title received is used once progress reaches 100 and is cached per
 * URL in urlTitles. Completion also dismisses the shared loading dialog and, after a font change,
 * clears the WebView history once.
 */
package com.obdato.mumsay;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class DetailChromeClient extends WebChromeClient {
    final WebPageDetailActivity activity;

    DetailChromeClient(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Latest title from onReceivedTitle. It starts empty and is read only at progress 100.
     */
    String title = "";

    @Override
    public final void onReceivedTitle(WebView view, String newtitle) {
        super.onReceivedTitle(view, newtitle);
        title = newtitle;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        if (newProgress != 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            // Empty titles and the literal text "null" are ignored, but the dialog and progress
            // bar are still cleared below.
            if (!TextUtils.isEmpty(title) && !"null".equalsIgnoreCase(title)) {
                activity.getActionBar().setTitle(title);
                // a page seen before shows its stored title
                if (!activity.urlTitles.containsKey(view.getUrl())) {
                    activity.urlTitles.put(view.getUrl(), title);
                } else {
                    String storedTitle = activity.urlTitles.get(activity.webView.getUrl());
                    if (!TextUtils.isEmpty(storedTitle)) {
                        activity.getActionBar().setTitle(storedTitle);
                    }
                }
            }
            LoadingDialogHelper.dismissLoading();
            activity.progressBar.setVisibility(View.GONE);
            // fontChanged is reset right after clearHistory, so history is cleared only on the
            // first completed load after a change.
            if (activity.fontChanged) {
                activity.webView.clearHistory();
                activity.fontChanged = false;
            }
        }
    }
}
