/*
 * Handles a page of users for PraiseListActivity. The refresh header closes first; then, on
 * success, the page is stored and shown, or the empty view appears. resetLoading runs either way.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 用户列表的数据处理器
 *
 */
final class PraiseResponseListener extends ApiResponseListener {
	final PraiseListActivity activity;

	PraiseResponseListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public boolean isSuccess(Object obj) {
		this.activity.pullToRefresh.onHeaderRefreshComplete();
		if (super.isSuccess(obj)) {
			ResultVO result = ((OutputVO<PageVO<UserVO>>) obj).getBody();
			// pageData is replaced even with null, and a null page, a null list or zero items are
			// all shown as empty.
			this.activity.pageData = (PageVO<UserVO>)result.getResult();
			if ((this.activity.pageData == null)
					|| (this.activity.pageData.getList() == null)
					|| (this.activity.pageData.getList().size() <= 0)) {
				PraiseListActivity.showEmptyState(this.activity, false);
			} else {
				PraiseListActivity.showData(this.activity);
			}
		}
		PraiseListActivity.resetLoading(this.activity);
		return super.isSuccess(obj);
	}
}
