package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * A non-empty hot list refreshes the list. An empty result calls access$1300 with false and a
 * failed response with true. access$1400 and the loading dismissal run in every case.
 */
final class SearchResultListener extends ApiResponseListener {
	final FragmentList list;

	SearchResultListener(FragmentList fragmentList) {
		this.list = fragmentList;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			PageVO result = (PageVO) ((OutputVO) response).getBody().getResult();
			this.list.hotItems = result.getList();
			if ((result != null) && (this.list.hotItems != null)
					&& (this.list.hotItems.size() > 0))
				this.list.refreshList();
			else
				FragmentList.access$1300(this.list, false);
		} else {
			FragmentList.access$1300(this.list, true);
		}
		FragmentList.access$1400(this.list);
		LoadingDialogHelper.dismissLoading();
		// isSuccess is evaluated a second time for the returned value.
		return super.isSuccess(response);
	}
}
