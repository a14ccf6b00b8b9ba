/*
 * Tracks a WebPageActivity page's progress and title. The progress bar follows newProgress and is
 * hidden at 100, which also dismisses the loading dialog. At completion the last received title
 * goes to the action bar and is cached per URL in activity.maps, so a URL already cached shows its
 * stored title instead.
 */
package com.obdato.mumsay;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class WebPageChromeClient extends WebChromeClient {

    final WebPageActivity activity;
	String pageTitle = "";

    WebPageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }


	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.webViewProgress.setProgress(newProgress);
		if (newProgress == 100) {
			// Skips empty titles and the literal text "null".
			if (!TextUtils.isEmpty(pageTitle) && !"null".equalsIgnoreCase(pageTitle)) {
				activity.getActionBar().setTitle(pageTitle);
                if(!activity.maps.containsKey(view.getUrl())){
                activity.maps.put(view.getUrl(),pageTitle);
                }else{
                	String tvalue=activity.maps.get(activity.wappageWebView.getUrl());
                    if(!TextUtils.isEmpty(tvalue)){
                        activity.getActionBar().setTitle(tvalue);
                    }
                }
			}
			activity.webViewProgress.setVisibility(View.GONE);
			LoadingDialogHelper.dismissLoading();
		}else {
			activity.webViewProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		this.pageTitle=title;

        // Also shared with the activity, where WebPageViewClient passes it to the search page.
        activity.titleFlag=title;

    }

}
