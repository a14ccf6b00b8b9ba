/*
 * Handles the headline news reply. When the inherited check passes and the page holds at least one
 * article, the list goes to FragmentTimeNews.showNews. A null page, a null list or an empty list
 * draws nothing. The inherited result is returned either way.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/** 今日头条：非空列表交给 showNews。 */
final class NewsSuccessListener extends ApiResponseListener {
	final FragmentTimeNews news;

	NewsSuccessListener(FragmentTimeNews news) {
		this.news = news;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			PageVO<MMSchoolVO> page = ((OutputVO<PageVO<MMSchoolVO>>) object).getBody().getResult();
			if (page != null && page.getList() != null && page.getList().size() > 0) {
				FragmentTimeNews.showNews(news, page.getList());
			}
		}
		return super.isSuccess(object);
	}
}
