/*
 * Intercepts navigation in WebPageArticleDetailActivity's WebView and maps URL patterns to app
 * actions: closing the screen, opening search, triggering share targets, opening an author's home,
 * or opening another article screen. Matching uses substrings in branch order, so the first
 * pattern found wins. Handled URLs return true, so the WebView does not load them. Any other URL
 * is recorded as currentUrl and returns false, letting the WebView load it. Load errors switch the
 * activity to its no-network view.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ArticleWebViewClient extends WebViewClient {
    ArticleWebViewClient(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    final WebPageArticleDetailActivity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("TAG", "url: " + url);
        // contains matches anywhere in the URL, including the query string. A link therefore
        // reaches the first branch whose pattern appears anywhere in it.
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
        } else if (url.contains("zjjg_index")) {
            // Takes everything after the first "?". With no "?", indexOf gives -1 and the whole
            // URL is used. For "...zjjg_index?mmAuthorId=42&x=1" the first pair splits into
            // ["mmAuthorId","42"], and authorId becomes "42".
            String paramsStr = url.substring(url.indexOf("?") + 1, url.length());
            String[] paramGroup = paramsStr.split("&");
            if (paramGroup.length > 0) {
                String[] param = paramGroup[0].split("=");
                if (param[0].equals("mmAuthorId") && param.length > 1) {
                    activity.authorId = param[1];
                }
            }
            // If the first parameter is not mmAuthorId, the authorId already held by the activity
            // is used; with none, the link is ignored.
            if (!TextUtils.isEmpty(activity.authorId)) {
                // authorId must be numeric text, because it is parsed and passed to
                // startAuthorHome as an int.
                activity.startAuthorHome(Integer.parseInt(activity.authorId));
            }
            // The link is consumed even when no author page is opened.
            return true;
        } else if (url.contains("content") || url.contains("mmxt_zt_list")) {
            String paramsStr = url.substring(url.indexOf("?") + 1, url.length());
            String[] paramGroup = paramsStr.split("&");
            String articleId = null;
            if (paramGroup.length > 0) {
                String[] param = paramGroup[0].split("=");
                if (param[0].equals("mmArticleId") && param.length > 1) {
                    // Only the first parameter is checked, so mmArticleId must come first to
                    // give the linked article's id; this page keeps its own.
                    articleId = param[1];
                }
            }
            // The linked page opens in a new WebPageArticleDetailActivity. The full link goes in
            // web_url, and articleId may be null.
            Intent intent = new Intent(activity.getApplicationContext(), WebPageArticleDetailActivity.class);
            intent.putExtra("articleId", articleId);
            intent.putExtra("web_url", url);
            activity.startActivity(intent);

            return true;
        } else {
            // Only unmatched URLs update currentUrl, so it holds the last URL the WebView was
            // allowed to load itself.
            activity.currentUrl = url;
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // showNoNetView runs before the default handling for every reported load error.
        activity.showNoNetView();
        super.onReceivedError(view, errorCode, description, failingUrl);
    };
}
