package com.obdato.mumsay.weekly;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdato.mumsay.R;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

/**
 * A loaded page tags its WebView with its url, so loadUrl does not load it again; a failed one
 * stays untagged and is tried again when its page is shown next.
 */
final class WebViewHandler extends WebViewClient {
	private static final Object FAILED = new Object();

	final BreedWeeklyDetailActivity activity;

	WebViewHandler(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.setTag(view.getTag() == FAILED ? null : url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.setTag(FAILED);
		LoadingDialogHelper.dismissLoading();
		ToastHelper.showToast(activity, activity.getString(R.string.tips_no_net));
	}
}
