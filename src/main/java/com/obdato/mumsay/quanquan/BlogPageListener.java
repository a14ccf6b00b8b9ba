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
			// zanUsers is replaced by this page's items, not appended to, and the total is stored
			// as praiseCount before the liker row is drawn.
			activity.zanUsers = pageVo.getList();
			activity.praiseCount = pageVo.getTotalRecord();
			BlogDetailActivity.showZanUsers(activity);
		}
		return super.isSuccess(response);
	}
}
