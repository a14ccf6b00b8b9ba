/*
 * Opens the headline article by its id and title. The article is fixed when the listener is built,
 * so a view showing another headline needs a new listener.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.entity.MMSchoolVO;

/** 头条大图点击：打开该文章。 */
final class NewsHeadlineClickListener implements View.OnClickListener {
	final FragmentTimeNews news;
	final MMSchoolVO article;

	NewsHeadlineClickListener(FragmentTimeNews news, MMSchoolVO article) {
		this.news = news;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		FragmentTimeNews.openArticle(news, article.getMmArticleId(), article.getMmArticleTitle());
	}
}
