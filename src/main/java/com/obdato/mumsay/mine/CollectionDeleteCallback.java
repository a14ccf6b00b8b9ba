/*
 * Handles the reply to deleting selected collection items. On success it removes the selected
 * items and shows a toast. If the list is then empty, it shows the empty state, leaves edit mode
 * and passes the cleared flag to the activity. Either way it recomputes select-all, closes the
 * loading dialog and ends the header refresh.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CollectionDeleteCallback extends ApiResponseListener {

	final FragmentCollection collection;

	CollectionDeleteCallback(FragmentCollection collection) {
		this.collection = collection;
	}

	@Override
	public boolean isSuccess(Object obj) {
		collection.finishRefresh(collection);
		if (super.isSuccess(obj)) {
			collection.removeSelectedItems();
			ToastHelper.showToast(collection.getActivity(), "删除成功");
			if (collection.items.size() == 0) {
				collection.setEmptyState(false);
				collection.editMode = false;
				BaseActivity baseActivity = (BaseActivity) collection
						.getActivity();
				baseActivity.setRightViewVisibility(collection.editMode);
			}
		}
		collection.isAllSelected();
		LoadingDialogHelper.dismissLoading();
		collection.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(obj);
	}

}
