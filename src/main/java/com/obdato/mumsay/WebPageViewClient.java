/*
 * Routes link clicks in WebPageActivity's WebView by URL substring. Links can close the activity,
 * open search, open the baby or pregnancy status screen, go to login, show a share dialog, or open
 * article and topic-list links in WebPageDetailActivity. Each handled case returns true so the
 * WebView does not load the URL itself. Load errors switch the activity to its empty view.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdato.mumsay.setting.StatusBabyActivity;
import com.obdato.mumsay.setting.StatusPregnancyActivity2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class WebPageViewClient extends WebViewClient {

    final WebPageActivity activity;

    WebPageViewClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.showEmptyView();

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("TAG", "url: " + url);
        // Checks run in order and the first match wins, so a URL containing both "app.html" and
        // "share.html" just closes the activity.
        if (url.contains("app.html")) {
            activity.finish();
            return true;

        } else if (url.contains("search_index")) {
            Intent mainIntent = activity.getIntent();
            // When the launching intent's searchFlag is that knowledge label, it replaces the page
            // title set by WebPageChromeClient before search opens.
            String isMainResource = mainIntent.getStringExtra("searchFlag");
            if ("孕育知识".equals(isMainResource)) {
                activity.titleFlag = isMainResource;
            }
            activity.startSearchPage(activity.titleFlag);

            return true;
        } else if (url.contains("baby.html")) {
            Intent intent = new Intent(activity, StatusBabyActivity.class);
            intent.putExtra("statusType", 1);
            activity.startActivity(intent);

            return true;
        } else if (url.contains("pregnant.html")) {
            Intent intent = new Intent(activity, StatusPregnancyActivity2.class);
            intent.putExtra("statusType", 1);
            activity.startActivity(intent);
            return true;
        } else if (url.contains("login.html")) {
            // Opens a new WebPageActivity on getGoldUrl through the login flow, then closes this
            // one.
            Intent intent = new Intent(activity, WebPageActivity.class);
            intent.putExtra("web_url", activity.getGoldUrl());
            activity.startActivityForLogin(intent);
            activity.finish();
            return true;
        } else if (url.contains("share.html")) {
            // Keeps the decoded text after the first "?". With no "?", indexOf gives -1 and the
            // whole decoded URL remains. If decoding throws, an empty string goes to the dialog.
            String decode = "";
            try {
                decode = URLDecoder.decode(url, "utf-8");
                decode = decode.substring(decode.indexOf("?") + 1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            activity.intentShareAcDialog(decode).show();
            return true;
        } else {

            // Every URL reaching here is recorded as the current web URL, including the content
            // links opened below.
            activity.webUrl = url;
            if (url.contains("content") || url.contains("mmxt_zt_list")) {
                // Splits the query on "&" and "="; pairs with no value are ignored.
                // "...content?a=1&mmArticleId=42" sets articleId to "42". If no id is found,
                // articleId keeps its previous value.
                String[] split = url.substring(url.indexOf("?")+1, url.length()).split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] splitId = split[i].split("=");
                    String mmArticleId = splitId[0];
                    if(mmArticleId.equals("mmArticleId") && splitId.length > 1){
                    activity.articleId = splitId[1];
                    }
                    
                }
            Intent 	intent = new Intent(activity.getApplicationContext(), WebPageDetailActivity.class);
            intent.putExtra("articleId", activity.articleId);
			intent.putExtra("web_url", url);
			activity.startActivity(intent);
            
            return true;
			}

            // Returning false lets the WebView load the URL itself.
            return false;
        }

    }
}
