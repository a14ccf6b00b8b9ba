/*
 * Subscription tab: a pull-to-refresh list of articles from subscribed authors. When there is
 * nothing to list, a second pull-to-refresh area shows either a no-network retry view or a block
 * of recommended authors. A pull-down on the list resets currentPage and calls
 * loadSubscribeArticles, and loadRecommendPersons fetches authors three at a time. Requests answer
 * through listener classes that receive this fragment. showNewsList, showRecommendPersons and
 * showEmptyState then render newsPage or expertPage and switch which refresh area is visible.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.adapter.NewsListAdapter;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentSubscibe extends BaseFragment implements AdapterView.OnItemClickListener {
	
	private RelativeLayout rootView;
	
	/**
	 * 1-based page of subscribed articles sent as pageNo; it is reset to 1 on pull-down.
	 */
	int currentPage = 1;
	/**
	 * Page of recommended authors sent by loadRecommendPersons, counted separately from article
	 * paging.
	 */
	int recommendPageNo = 1;
	int pageSize = 20;
	ListView listView;
	LinearLayout footerView;
	private LinearLayout emptyContainer;
	NewsListAdapter newsAdapter;
	List<NewsVO> newsList = new ArrayList<NewsVO>();
	PullToRefreshView refreshView;
	/**
	 * Second refresh area, shown instead of refreshView for the empty and no-network states, with
	 * its own refresh listener.
	 */
	PullToRefreshView emptyRefreshView;
	/**
	 * Inflated once by showRecommendPersons. showEmptyState(false) attaches it, so it must exist
	 * before that call.
	 */
	LinearLayout noDataView;

	/**
	 * True while a subscribed-articles request is pending; loadSubscribeArticles sends nothing
	 * while it is set.
	 */
	boolean loading;
	private NewsVO selectedNews;

	PageVO<NewsVO> newsPage;
	
	LinearLayout recommendContainer;
	/**
	 * Recommended-author page read by showRecommendPersons. It is set to null when articles or the
	 * no-network view are shown.
	 */
	PageVO<AuthorVO> expertPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((BaseActivity) getActivity()).initActionBar("有宝宝啦", false, null, null, null);
	
		// Views are built only on the first call; later calls return the cached hierarchy.
		if (rootView == null) {
			// 根视图
			rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_listview_news, null);

			refreshView = (PullToRefreshView)rootView.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new SubscribeRefreshListener(this));
			
			emptyRefreshView = (PullToRefreshView)rootView.findViewById(R.id.pulltorefreshview_none);
			emptyRefreshView.setUp(false);
			emptyRefreshView.setOnHeaderRefreshListener(new EmptyStateRefreshListener(this));
			
			emptyContainer = (LinearLayout)rootView.findViewById(R.id.fragment_layout);
			
			footerView = (LinearLayout)inflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			listView.setDivider(null);
			refreshView.headerRefreshing();
		}

		// The cached root may still belong to an earlier container, and a View can have only one
		// parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	/**
	 * No header is added to this list, and the footer is non-selectable, so the row position is
	 * used directly as the newsList index.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedNews = newsList.get(position);
		((BaseActivity)getActivity()).startMMSchoolArticleDetail(selectedNews.getMmArticleId(), selectedNews.getMmArticleTitle());
		AnalyticsTracker.onEvent(getActivity(), "dy_detail",selectedNews.getMmArticleId());
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Requests recommended authors at recommendPageNo, three per page, and needs a user in
	 * UserSession. The loading flag is not checked, so each call sends a request.
	 */
	protected final void loadRecommendPersons() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("pageNo", "" + recommendPageNo);
		params.put("pageSize", "3");
		ApiRequest mRequest = new ApiRequest("queryRecommendPersons.do", params, "prof", new AuthorPageType(this).getType(), new AuthorListResponseListener(this), new AuthorListErrorListener(this)); 
		RequestManager.getInstance().addRequest(mRequest);
	}
	
	/**
	 * Swaps the article list for emptyRefreshView. With noNetWork a new retry view is added 150dp
	 * below the top, and both pages are set to null. Otherwise noDataView replaces whatever
	 * emptyContainer held.
	 */
	final void showEmptyState(boolean noNetWork) {
		refreshView.setVisibility(View.GONE);
		emptyRefreshView.setVisibility(View.VISIBLE);
		if (noNetWork) {
			// create empty state view
			LinearLayout emptyView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_state, null);
			ImageView emptyIcon = (ImageView)emptyView.getChildAt(0);
			TextView emptyText = (TextView)emptyView.getChildAt(1);
			Button emptyBtn = (Button)emptyView.getChildAt(2);
			
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(getResources().getString(R.string.tips_no_net));
			emptyBtn.setText("重新加载");
			emptyBtn.setOnClickListener(new RefreshClickListener(this));
			emptyBtn.setVisibility(View.VISIBLE);
			
			emptyContainer.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, DensityUtil.dip2px(getActivity(), 150), 0, 0);
			emptyContainer.addView(emptyView, lp);

			expertPage = null;
			newsPage = null;
		} else  {
			emptyContainer.removeAllViews();
			emptyContainer.addView(noDataView);
		}
	}

	/**
	 * The page number and size go as pageNo and pageSize, and no cache setting is applied to this
	 * request.
	 */
	void loadSubscribeArticles() {
		if (!loading) {
			loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + currentPage);
			params.put("pageSize", "" + pageSize);
			ApiRequest mRequest = new ApiRequest("querySubscribeArticles.do", params, "prof", new NewsPageType(this).getType(), new NewsListResponseListener(this), new NewsListErrorListener(this));
			RequestManager.getInstance().addRequest(mRequest);
		}
	}

	/**
	 * Renders newsPage, which must be non-null. Footer and adapter handling follow the same page
	 * rules as the news tab.
	 */
	void showNewsList() {
		refreshView.setVisibility(View.VISIBLE);
		emptyRefreshView.setVisibility(View.GONE);
		// For example, page 2 of 2 hides the progress child and shows the end-of-list text.
		if (currentPage < newsPage.getTotalPage()) {
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView, null, false);
			}
			footerView.getChildAt(0).setVisibility(View.VISIBLE);
			footerView.getChildAt(1).setVisibility(View.VISIBLE);
			((TextView) footerView.getChildAt(1)).setText("加载中...");
		} else {
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView, null, false);
			}
			footerView.getChildAt(0).setVisibility(View.GONE);
			footerView.getChildAt(1).setVisibility(View.VISIBLE);
			((TextView) footerView.getChildAt(1)).setText("没有更多了");
		}
		// Page 1 replaces the rows with a new adapter; later pages append and notify.
		if (currentPage == 1) {
			newsList = newsPage.getList();
			newsAdapter = new NewsListAdapter(getActivity(), newsList);
			listView.setAdapter(newsAdapter);
		} else {
			newsList.addAll(newsPage.getList());
			newsAdapter.notifyDataSetChanged();
		}
		// Showing articles drops any recommended-author page.
		expertPage = null;
		listView.setOnScrollListener(new SubscribeScrollListener(this));
		AnalyticsTracker.onEvent(getActivity(), "dy_drlb");
	}

	/**
	 * Rebuilds recommendContainer with one item view per author in expertPage, which must be
	 * non-null, then switches to the empty-state area.
	 */
	void showRecommendPersons() {
		// noDataView and its switch-group click handler are created once and reused for later
		// batches.
		if (noDataView == null) {
			noDataView = (LinearLayout) View.inflate(getActivity(), R.layout.layout_subscibe_none_data, null);
			recommendContainer = (LinearLayout) noDataView.findViewById(R.id.ll_tuijian_subscibe);
			((TextView) noDataView.findViewById(R.id.tv_switch_group)).setOnClickListener(new SwitchGroupClickListener(this));
		}
		List<AuthorVO> authors = expertPage.getList();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		recommendContainer.removeAllViews();
		for (int i = 0; i < authors.size(); i++) {
			View itemView = View.inflate(getActivity(), R.layout.item_expert_subscibe, null);
			AuthorVO author = authors.get(i);
			itemView.setOnClickListener(new AuthorHomeClickListener(this, author));
			CircularImage userIcon = (CircularImage) itemView.findViewById(R.id.user_icon);
			// 0 is passed where the banner code passes default image resource ids.
			RequestManager.loadImage(author.getProPic(), userIcon, 0, 0);
			((TextView) itemView.findViewById(R.id.user_name)).setText(author.getProfessionName());
			((TextView) itemView.findViewById(R.id.user_state)).setText(author.getProBrief());
			((TextView) itemView.findViewById(R.id.tv_attention)).setOnClickListener(new SubscribeClickListener(this, author));
			recommendContainer.addView(itemView, params);
		}
		// Called last, so noDataView already exists when showEmptyState(false) attaches it.
		showEmptyState(false);
	}
}
