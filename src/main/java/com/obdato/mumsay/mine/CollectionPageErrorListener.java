/*
 * On a failed collection page request, runs the base error handling, ends the refresh indicators,
 * shows the empty state and turns edit mode off.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CollectionPageErrorListener extends ApiErrorListener {

	final FragmentCollection collection;

	CollectionPageErrorListener(FragmentCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
		collection.finishRefresh(collection);
		collection.pullToRefreshView.onHeaderRefreshComplete();
		// The empty state is shown with true here, while the success listener's no-data branch
		// passes false.
		collection.setEmptyState(true);
		collection.editMode = false;
	}

}
