/*
 * Handles the topic page response: on success it stores the page on the fragment and shows it or
 * the empty state; loading and the refresh header end either way.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

// 加载话题记录
final class TopicPageListener extends ApiResponseListener {
	
	TopicPageListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			ResultVO resultVO = ((OutputVO) response).getBody();
			fragment.topicPage = (PageVO) resultVO.getResult();
			// Unlike the message list, an empty list also counts as no data, so a page with zero
			// topics shows the empty state.
			if (fragment.topicPage != null && fragment.topicPage.getList() != null && fragment.topicPage.getList().size() > 0) {
				FragmentMyTopic.showData(fragment);
			} else {
				FragmentMyTopic.showEmptyState(fragment, false);
			}
		}
		FragmentMyTopic.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		return super.isSuccess(response);
	}
	
	final FragmentMyTopic fragment;
	
}
