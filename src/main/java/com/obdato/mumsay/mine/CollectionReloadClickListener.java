/*
 * Click handler that puts the collection fragment's pull-to-refresh view into header-refreshing
 * state and shows a loading dialog over its activity.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class CollectionReloadClickListener implements View.OnClickListener {

	final FragmentCollection collection;

	CollectionReloadClickListener(FragmentCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onClick(View arg0) {
		collection.pullToRefreshView.headerRefreshing();
		LoadingDialogHelper.showLoading(collection.getActivity());
	}

}
