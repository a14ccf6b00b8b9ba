/*
 * Handles a blog-collection page answer. On success it stores the page in the fragment. A
 * non-empty list is shown with edit mode on; a null or empty one sets the empty state with edit
 * mode off. Whatever the outcome, it ends the refresh and, when this fragment is current, matches
 * the activity's right view to editMode. Finally it checks the selection and closes the pull
 * header.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogPageListener extends ApiResponseListener {

	final FragmentBlogCollection collection;

	BlogPageListener(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public boolean isSuccess(Object obj) {
		// The dialog is dismissed before the success check, so it also goes away when the answer
		// fails.
		LoadingDialogHelper.dismissLoading();
		if (super.isSuccess(obj)) {
			@SuppressWarnings("unchecked")
			OutputVO<PageVO<BlogVO>> out = (OutputVO<PageVO<BlogVO>>) obj;
			ResultVO<PageVO<BlogVO>> body = out.getBody();
			collection.page = body.getResult();
			if (null != collection.page && null != collection.page.getList()
					&& collection.page.getList().size() != 0) {
				collection.showData();
				collection.editMode = true;
			} else {
				collection.setEmptyState(false);
				collection.editMode = false;
			}
		}
		collection.finishRefresh(collection);
		MyCollectionActivity mca = (MyCollectionActivity) collection
				.getActivity();
		// Only the fragment the activity reports as current sets the shared right view. After a
		// failed answer, editMode keeps its earlier value here.
		if (mca.isCurrent(collection)) {
			BaseActivity baseActivity = (BaseActivity) collection
					.getActivity();
			baseActivity.setRightViewVisibility(collection.editMode);
		}
		collection.isAllSelected();
		collection.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(obj);
	}

}
