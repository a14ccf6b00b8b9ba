package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * On a request error it runs the same cleanup as a failed response, passing true to showEmptyState.
 */
final class SearchErrorListener extends ApiErrorListener {
	final FragmentList list;

	SearchErrorListener(FragmentList fragmentList) {
		this.list = fragmentList;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		FragmentList.clearLoading(this.list);
		LoadingDialogHelper.dismissLoading();
		FragmentList.showEmptyState(this.list, true);
	}
}
