/*
 * Pulling down the tools list header reloads the tools; ToolListListener and ToolListErrorListener
 * later call onHeaderRefreshComplete on the activity's refreshView.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.PullToRefreshView.OnHeaderRefreshListener;

final class MoreToolsRefreshListener implements
		OnHeaderRefreshListener {
	final MoreToolsActivity activity;

	MoreToolsRefreshListener(MoreToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHeaderRefresh(PullToRefreshView view) {
		activity.loadTools();
	}
}
