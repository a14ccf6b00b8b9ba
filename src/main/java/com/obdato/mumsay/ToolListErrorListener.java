/*
 * When the tools request fails, shows the empty state only if no tools list was ever set, so a
 * list loaded earlier stays on screen; in either case it ends the pull-to-refresh.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ToolListErrorListener extends
		ApiErrorListener {
	final MoreToolsActivity activity;

	ToolListErrorListener(MoreToolsActivity moreToolsActivity) {
		activity = moreToolsActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		if (activity.tools == null) {
			MoreToolsActivity.showEmptyState(activity, true);
		}
		activity.refreshView.onHeaderRefreshComplete();
	}

}
