/*
 * On click, asks the host BaseActivity to open the article detail for the bound news item by its
 * id and title, then logs that article id as an "mmxtdetail" event.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.NewsVO;

final class NewsArticleClickListener implements View.OnClickListener {
	
	final NewsVO news;
	final FragmentHomeBody body;

	NewsArticleClickListener(FragmentHomeBody body, NewsVO news) {
		this.body = body;
		this.news = news;
	}

	@Override
	public final void onClick(View v) {
		((BaseActivity) body.getActivity()).startMMSchoolArticleDetail(news.getMmArticleId(), news.getMmArticleTitle());
		AnalyticsTracker.onEvent(body.getActivity(), "mmxtdetail", news.getMmArticleId());
	}
	
}
