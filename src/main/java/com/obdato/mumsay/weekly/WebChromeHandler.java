package com.obdato.mumsay.weekly;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/** Closes the loading dialog that loadUrl opened once the page is fully loaded. */
final class WebChromeHandler extends WebChromeClient {
	final BreedWeeklyDetailActivity activity;

	WebChromeHandler(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			LoadingDialogHelper.dismissLoading();
		}
	}
}
