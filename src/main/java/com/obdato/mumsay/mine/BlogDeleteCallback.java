/*
 * Handles the reply to deleting selected blog collection entries. On success it removes the items
 * the map selects and shows a toast. If the list is then empty, it shows the empty state and
 * leaves edit mode. Either way it ends the refresh.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.Map;

final class BlogDeleteCallback extends ApiResponseListener {

	final FragmentBlogCollection collection;
	final Map map;

	BlogDeleteCallback(FragmentBlogCollection collection, Map map) {
		this.collection = collection;
		this.map = map;
	}

	@Override
	public boolean isSuccess(Object obj) {
		collection.finishRefresh(collection);
		if (super.isSuccess(obj)) {
			collection.removeSelectedItems(map);
			ToastHelper.showToast(collection.getActivity(), "删除成功");
			if (collection.blogs.size() == 0) {
				collection.setEmptyState(false);
				// Edit mode is cleared before it is passed on, so setRightViewVisibility receives
				// false.
				collection.editMode = false;
				BaseActivity baseActivity = (BaseActivity) collection
						.getActivity();
				baseActivity.setRightViewVisibility(collection.editMode);
			}
		}
		// These steps run whether the delete succeeded or not.
		collection.isAllSelected();
		LoadingDialogHelper.dismissLoading();
		collection.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(obj);
	}

}
