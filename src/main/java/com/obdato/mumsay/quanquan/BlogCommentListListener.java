package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogCommentListListener extends ApiResponseListener {

	final BlogDetailActivity activity;

	BlogCommentListListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean isSuccess(Object response) {
		// The resize listener and toolbar are set before the success check, so they apply
		// even when the load fails.
		activity.rootLayout.setOnResizeListener(new KeyboardResizeListener(this));
		activity.toolbarLayout.setVisibility(View.VISIBLE);
		if(super.isSuccess(response)) {
			OutputVO<PageVO<BlogCommentVO>> output = (OutputVO<PageVO<BlogCommentVO>>)response;
			ResultVO<PageVO<BlogCommentVO>> resultVo = (ResultVO<PageVO<BlogCommentVO>>)output.getBody();
			activity.commentPage = resultVo.getResult();
			// A null page or list shows the empty view; an empty but non-null list still goes to
			// showComments.
			if(activity.commentPage == null || activity.commentPage.getList() == null) {
				activity.sofaPage.setVisibility(View.VISIBLE);
			} else {
				activity.sofaPage.setVisibility(View.GONE);
				BlogDetailActivity.showComments(activity);
			}
		}
		// Loading and pull-to-refresh finish on both outcomes.
		activity.loadingComments = false;
		activity.refreshView.onHeaderRefreshComplete();

		return super.isSuccess(response);
	}

}
