/*
 * Routes link taps in WebPageDetailActivity's WebView to app actions by substring match in branch
 * order: close, search, share targets, or a new WebPageDetailActivity for article and topic-list
 * links. Handled URLs return true and are not loaded by the WebView. Others are stored in
 * currentUrl and return false. Load errors show the no-network view.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient {
    final WebPageDetailActivity activity;

    DetailWebViewClient(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("TAG", "url: " + url);
        if (url.contains("app.html")) {
            activity.finish();
            return true;
        } else if (url.contains("search_index")) {
            activity.startSearchPage();
            return true;
        } else if (url.contains("mmxt_xlwb.html")) {
            activity.buildShareDialog().clickWeiboButton();
            return true;
        } else if (url.contains("mmxt_wxhy.html")) {
            activity.buildShareDialog().clickWeixinFriendButton();
            return true;
        } else if (url.contains("mmxt_wxpyq.html")) {
            activity.buildShareDialog().clickWeixinCircleButton();
            return true;
        } else if (url.contains("app.html")) {
            activity.finish();
            return true;
        } else if (url.contains("search_index")) {
            activity.startSearchPage();
            return true;
        } else if (url.contains("content") || url.contains("mmxt_zt_list")) {
            // Takes the text after the first "?". With no "?", the whole URL is treated as the
            // parameter string.
            String paramsStr = url.substring(url.indexOf("?") + 1, url.length());
            String[] paramGroup = paramsStr.split("&");
            String articleId = null;
            // Unlike ArticleWebViewClient, every pair is scanned, so mmArticleId may appear
            // anywhere and a repeated key keeps the last value; for example, "?a=1&mmArticleId=9"
            // yields "9".
            for (int i = 0; i < paramGroup.length; i++) {
                // The -1 limit keeps trailing empty strings, so "mmArticleId=" yields an empty id
                // instead of a one-element array.
                String[] param = paramGroup[i].split("=", -1);
                if (param[0].equals("mmArticleId")) {
                    articleId = param[1];
                }
            }

            // The new screen gets articleId, which is null if absent, and the full URL as web_url.
            Intent intent = new Intent(activity.getApplicationContext(), WebPageDetailActivity.class);
            intent.putExtra("articleId", articleId);
            intent.putExtra("web_url", url);
            activity.startActivity(intent);

            return true;
        } else {
            // Only URLs no branch matched reach here, so currentUrl tracks pages the WebView loads
            // itself.
            activity.currentUrl = url;
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // showNoNetView runs before the default handling for each reported load error.
        activity.showNoNetView();
        super.onReceivedError(view, errorCode, description, failingUrl);
    };
}
