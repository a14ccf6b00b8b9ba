/*
 * Handles a failed blog-collection page request. After the common error handling, it ends the
 * refresh and closes the pull header. It then calls setEmptyState(true), leaves edit mode and
 * hides the loading dialog.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogPageErrorListener extends ApiErrorListener {

	final FragmentBlogCollection collection;

	BlogPageErrorListener(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
		collection.finishRefresh(collection);
		collection.pullToRefreshView.onHeaderRefreshComplete();
		collection.setEmptyState(true);
		collection.editMode = false;
		LoadingDialogHelper.dismissLoading();
	}

}
