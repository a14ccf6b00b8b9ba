/*
 * Opens the tapped news article: onClick hands the article's id and title, together with the
 * FragmentTimeNews it was built with, to the static FragmentTimeNews.openArticle.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.entity.MMSchoolVO;

/** 资讯条目点击：打开该文章。 */
final class NewsItemClickListener implements View.OnClickListener {
	final FragmentTimeNews news;
	final MMSchoolVO article;

	NewsItemClickListener(FragmentTimeNews news, MMSchoolVO article) {
		this.news = news;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		FragmentTimeNews.openArticle(news, article.getMmArticleId(), article.getMmArticleTitle());
	}
}
