/*
 * Processes a notification list response: on success it stores the result page on the fragment,
 * then shows either the list or the empty state.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

// 加载通知记录
final class NotificationResponseListener extends ApiResponseListener {
	
	NotificationResponseListener(FragmentNotification fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			ResultVO resultVO = ((OutputVO) response).getBody();
			fragment.noticePage = (PageVO) resultVO.getResult();
			// A null page or a null list counts as empty. An empty but non-null list still goes
			// through showData.
			if (fragment.noticePage != null && fragment.noticePage.getList() != null) {
				FragmentNotification.showData(fragment);
			} else {
				FragmentNotification.showEmptyState(fragment, false);
			}
		}
		// These steps also run for failed responses, so the loading state and the refresh header
		// are released either way.
		FragmentNotification.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(response);
	}
	
	final FragmentNotification fragment;
	
}
