package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogPageListener extends ApiResponseListener {

	final BlogDetailActivity activity;

	BlogPageListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean isSuccess(Object response) {
		if(super.isSuccess(response)) {
			OutputVO output;
			output = (OutputVO)response;
			PageVO pageVo = (PageVO)output.getBody().getResult();
			// commentList is replaced by this page's items, not appended to, and totalRecord is
			// stored before the adapter refresh.
			activity.commentList = pageVo.getList();
			activity.totalRecord = pageVo.getTotalRecord();
			BlogDetailActivity.refreshCommentAdapter(activity);
		}
		return super.isSuccess(response);
	}
}
