/*
 * Handles a failed notice request. After the base handling, it hides the loading indicator, ends
 * the header refresh and shows the empty state with the flag true.
 */
package com.obdato.mumsay.message;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class NoticeErrorListener extends ApiErrorListener{
	
	final NoticeListActivity activity;
	
	NoticeErrorListener(NoticeListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		
		NoticeListActivity.dismissLoading(activity);
		activity.refreshView.onHeaderRefreshComplete();
		activity.showEmptyState(true);
	}
}
