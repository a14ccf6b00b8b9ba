/*
 * Processes a topic list response. A successful one stores its result page in pageData and shows
 * the topics, or shows the empty state with false when the page or its list is null.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicResponseListener extends ApiResponseListener {
	final FragmentTopic fragment;

	TopicResponseListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			ResultVO result = ((OutputVO<PageVO<TopicVO>>) obj).getBody();
			fragment.pageData = (PageVO<TopicVO>) result.getResult();
			if ((fragment.pageData == null)
					|| (fragment.pageData.getList() == null)){
				FragmentTopic.showEmptyState(fragment, false);
			} else {
				FragmentTopic.showTopics(fragment);
			}
		}
		// Loading is reset and the refresh header is closed for failed responses as well. The
		// return value is the base class's success check.
		FragmentTopic.resetLoading(fragment);
		fragment.pullToRefresh.onHeaderRefreshComplete();
		return super.isSuccess(obj);
	}
}
