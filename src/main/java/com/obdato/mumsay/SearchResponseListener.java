package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * A non-empty hot list refreshes the list. An empty result calls showEmptyState with false and a
 * failed response with true. clearLoading and the loading dismissal run in every case.
 */
final class SearchResponseListener extends ApiResponseListener {
	final FragmentList list;

	SearchResponseListener(FragmentList fragmentList) {
		this.list = fragmentList;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			PageVO result = (PageVO) ((OutputVO) response).getBody().getResult();
			if (result != null) this.list.hotItems = result.getList();
			if ((result != null) && (this.list.hotItems != null)
					&& (this.list.hotItems.size() > 0))
				this.list.refreshList();
			else
				FragmentList.showEmptyState(this.list, false);
		} else {
			FragmentList.showEmptyState(this.list, true);
		}
		FragmentList.clearLoading(this.list);
		LoadingDialogHelper.dismissLoading();
		// isSuccess is evaluated a second time for the returned value.
		return super.isSuccess(response);
	}
}
