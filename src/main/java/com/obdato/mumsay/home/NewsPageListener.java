package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class NewsPageListener extends ApiResponseListener {
	
	final FragmentHomeBody body;

	NewsPageListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			OutputVO outputVO = (OutputVO) response;
			ResultVO resultVO = outputVO.getBody();
			body.newsPage = (PageVO) resultVO.getResult();
			// The list is shown only for a page with at least one entry. The field is still
			// overwritten, even with null.
			if (body.newsPage != null && body.newsPage.getList() != null && body.newsPage.getList().size() > 0) {
				body.showNewsList();
			}
		}
		return super.isSuccess(response);
	}
	
}
