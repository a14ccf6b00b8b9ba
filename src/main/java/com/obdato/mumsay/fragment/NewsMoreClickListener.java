/*
 * Calls startMMSchool on the news fragment's activity when the more link is tapped. That activity
 * must be a BaseActivity, or the cast throws ClassCastException.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

/** 资讯“更多”：打开妈妈学堂。 */
final class NewsMoreClickListener implements View.OnClickListener {
	final FragmentTimeNews news;

	NewsMoreClickListener(FragmentTimeNews news) {
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) news.getActivity()).startMMSchool("");
	}
}
