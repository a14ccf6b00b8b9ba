/*
 * Handles the message page response: on success it stores the page on the fragment and shows it,
 * or shows the empty state when the page or its list is null.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

// 加载消息记录
final class MessagePageListener extends ApiResponseListener {
	
	MessagePageListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			ResultVO resultVO = ((OutputVO) response).getBody();
			fragment.messagePage = (PageVO) resultVO.getResult();
			// An empty but non-null list goes to showData, not to the empty state.
			if (fragment.messagePage != null && fragment.messagePage.getList() != null) {
				FragmentMessage.showData(fragment);
			} else {
				FragmentMessage.showEmptyState(fragment, false);
			}
		}
		// Runs on failure too, so loading and the refresh header always end.
		FragmentMessage.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(response);
	}
	
	final FragmentMessage fragment;
	
}
