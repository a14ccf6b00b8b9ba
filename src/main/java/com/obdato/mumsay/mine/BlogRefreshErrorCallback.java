/*
 * Cleans up after a failed blog collection request: ends the refresh and header spinner,
 * recomputes select-all and closes the loading dialog. It passes true to setEmptyState, unlike the
 * false used when a delete empties the list.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogRefreshErrorCallback extends ApiErrorListener {

	final FragmentBlogCollection collection;

	BlogRefreshErrorCallback(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
		collection.finishRefresh(collection);
		collection.pullToRefreshView.onHeaderRefreshComplete();
		collection.isAllSelected();
		LoadingDialogHelper.dismissLoading();
		collection.setEmptyState(true);
	}

}
