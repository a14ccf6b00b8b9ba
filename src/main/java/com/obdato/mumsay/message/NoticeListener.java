/*
 * Handles a successful notice response. It casts the response, stores its page on the activity,
 * and then either shows the notices or shows the empty state with the flag false when the page or
 * its list is null.
 */
package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class NoticeListener extends ApiResponseListener{
	
	final NoticeListActivity activity;
	
	NoticeListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			OutputVO<PageVO<NoticeVO>> output = (OutputVO<PageVO<NoticeVO>>) response;
			ResultVO<PageVO<NoticeVO>> result = output.getBody();
			activity.page = result.getResult();
			
			if (null != activity.page){
				if(activity.page.getList() != null) {
					activity.showNotices();
				} else {
					activity.showEmptyState(false);
				}
			} else {
				activity.showEmptyState(false);
			}
		}
		// These run on both outcomes, so the loading indicator and refresh header are not left
		// showing after a failed check.
		NoticeListActivity.dismissLoading(activity);
		activity.refreshView.onHeaderRefreshComplete();
		return super.isSuccess(response);
	}
	
}
