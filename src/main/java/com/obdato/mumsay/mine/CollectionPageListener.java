/*
 * Handles the collection page response: on success it stores the page on the fragment, then either
 * shows it with edit mode on or shows the empty state with edit mode off.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CollectionPageListener extends ApiResponseListener {

	final FragmentCollection collection;

	CollectionPageListener(FragmentCollection collection) {
		this.collection = collection;
	}

	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			@SuppressWarnings("unchecked")
			OutputVO<PageVO<MMSchoolVO>> out = (OutputVO<PageVO<MMSchoolVO>>) obj;
			ResultVO<PageVO<MMSchoolVO>> body = out.getBody();
			collection.page = body.getResult();
			if (null != collection.page && null != collection.page.getList()) {
				collection.showData();
				collection.editMode = true;
			} else {
				collection.setEmptyState(false);
				collection.editMode = false;
			}
		}
		// Runs whether or not the response succeeded, so the refresh indicators stop in both
		// cases.
		collection.finishRefresh(collection);
		collection.pullToRefreshView.onHeaderRefreshComplete();
		// The host must be a MyCollectionActivity or this cast throws.
		MyCollectionActivity mca = (MyCollectionActivity) collection
				.getActivity();
		// The activity's right view follows editMode only while this fragment is the current one,
		// so a fragment that is not current leaves it alone.
		if (mca.isCurrent(collection)) {
			BaseActivity baseActivity = (BaseActivity) collection
					.getActivity();
			baseActivity.setRightViewVisibility(collection.editMode);
		}
		return super.isSuccess(obj);
	}

}
