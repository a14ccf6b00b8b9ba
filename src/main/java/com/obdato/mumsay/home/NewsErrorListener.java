/*
 * Passes a failed request to the base error listener for handling and leaves the news page stored
 * on the home body unchanged.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.volley.ApiErrorListener;

final class NewsErrorListener extends ApiErrorListener {

	final FragmentHomeBody body;

	NewsErrorListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		PageVO<NewsVO> page = body.newsPage;
	}
	
}
