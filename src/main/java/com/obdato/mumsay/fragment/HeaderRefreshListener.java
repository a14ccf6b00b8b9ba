/*
 * Nothing here completes the refresh. The header closes only when the ad request's success or
 * error listener calls onHeaderRefreshComplete.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

/**
 * 时间轴下拉刷新：重建头部、资讯和专题，再请求广告；广告回调结束刷新。
 */
final class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	final FragmentTime time;

	HeaderRefreshListener(FragmentTime time) {
		this.time = time;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FragmentTime.showHead(time);
		FragmentTime.showNews(time);
		FragmentTime.showSpecial(time);
		FragmentTime.requestAdvertising(time);
	}
}
