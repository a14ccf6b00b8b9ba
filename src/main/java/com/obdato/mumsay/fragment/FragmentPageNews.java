/*
 * Home news tab: a pull-to-refresh list of paged articles, with an optional banner of ads shown as
 * a list header. A pull-down (PageNewsRefreshListener) requests ads and page 1 of news. Scrolling
 * to the end (PageNewsScrollListener) increments currentPage and requests the next page. Both
 * requests answer through listener classes that write adList or newsPage back into this fragment
 * and call showAdvertising, showNewsList or showEmptyState. The package-private fields are the
 * state those listeners share, and the loading flag keeps at most one news request in flight.
 */
package com.obdato.mumsay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.adapter.NewsListAdapter;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.MyImgScroll;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentPageNews extends BaseFragment implements AdapterView.OnItemClickListener {
	
	/**
	 * Kept across onCreateView calls so the inflated hierarchy, list and adapter survive view
	 * recreation.
	 */
	private RelativeLayout rootView;
	
	View headView;
	/**
	 * 1-based page number sent as pageNo. It is reset to 1 on pull-down and incremented by the
	 * scroll listener before each next-page request.
	 */
	int currentPage = 1;
	int pageSize = 20;
	ListView listView;
	LinearLayout footerView;
	LinearLayout emptyContainer;
	NewsListAdapter newsAdapter;
	/**
	 * Adapter's backing list. Page 1 replaces it with the page's own list; later pages append to
	 * it.
	 */
	List<NewsVO> newsList = new ArrayList<NewsVO>();
	PullToRefreshView refreshView;

	/**
	 * True while a news request is pending. loadNews sets it, and both the news response and error
	 * listeners clear it, so overlapping triggers send only one request.
	 */
	boolean loading;
	private NewsVO selectedNews;

	/**
	 * Last parsed page. Its totalPage drives the footer and the scroll listener, and while it is
	 * null the error listener shows the no-network state.
	 */
	PageVO<NewsVO> newsPage;

	/**
	 * 广告
	 */
	List<AdvertisingVO> adList;
	private boolean firstLoad = true;
	private View indicatorGroup;
	/**
	 * Banner pager inside headView, found and started in showAdvertising.
	 */
	MyImgScroll bannerScroll;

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
			rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_listview_topic, null);
			
			headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_blog_list_head, null);
			indicatorGroup = headView.findViewById(R.id.indicatorGroup_lib);
			// The cast expects the indicator's parent in layout_blog_list_head to be a
			// RelativeLayout. The rules pin the indicator to the bottom-right corner with 10dp
			// right and bottom margins.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorGroup.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM);
			layoutParams.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10));

			refreshView = (PullToRefreshView)rootView.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new PageNewsRefreshListener(this));
			
			emptyContainer = (LinearLayout)rootView.findViewById(R.id.fragment_layout);
			
			// The footer is inflated here but added to the list only by showNewsList.
			footerView = (LinearLayout)inflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			listView.setDivider(null);
			refreshView.headerRefreshing();
		}

		// A View can have only one parent, so the cached root is detached from its previous
		// container before it is returned for reattachment.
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

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Row positions count header views, so subtracting getHeaderViewsCount gives the newsList
	 * index. For example, position 3 with the banner present gives index 2. The footer is added as
	 * non-selectable.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the banner header is only present when ads were loaded
		this.selectedNews = newsList.get(position - listView.getHeaderViewsCount());
		((BaseActivity)getActivity()).startMMSchoolArticleDetail(selectedNews.getMmArticleId(), selectedNews.getMmArticleTitle());
		AnalyticsTracker.onEvent(getActivity(), "mmxt_detail",selectedNews.getMmArticleId());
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
	 * Requests banner ads for the logged-in user. With no user in UserSession nothing is sent, and
	 * adList keeps its previous value.
	 */
	void loadAdvertising() {
		Map<String, String> previewMap = new LinkedHashMap<String, String>();
		UserVO userVO = UserSession.getInstance().getUserVO();
		if (userVO != null) {
			previewMap.put("mmUserId", userVO.getMmUserId());
			previewMap.put("mmUserPosition", "湖北省武汉市");
			previewMap.put("mmUserPage", "index");
			previewMap.put("mmMethodV", "1");
			ApiRequest previewRequest = new ApiRequest("previewAd.do", previewMap, "due", new AdvertisingTypeToken(this).getType(), new AdvertisingResponseListener(this), new AdvertisingErrorListener(this));
			boolean isCacheable2;
			// Cache is allowed unless a network is up and it is wifi. No network gives true, a
			// mobile connection gives true, and wifi gives false. The short-circuit skips
			// getNetworkType when no network is available.
			if (!AppUtil.isNetworkAvailable((Context) getActivity()) || !AppUtil.getNetworkType(getActivity()).equals("wifi")) {
				isCacheable2 = true;
			} else {
				isCacheable2 = false;
			}
			previewRequest.setUseCache(isCacheable2);
			RequestManager.getInstance().addRequest(previewRequest);
		}
	}

	/**
	 * Hides the list's refresh view and fills emptyContainer with a newly inflated empty-state
	 * layout whose children are read by index: 0 icon, 1 text, 2 button. With noNetWork true the
	 * retry button is shown; with false the no-result icon and text are used and the button is
	 * hidden.
	 */
	void showEmptyState(boolean noNetWork) {
		refreshView.setVisibility(View.GONE);
		emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_state, null);
		ImageView emptyIcon = (ImageView) emptyView.getChildAt(0);
		TextView emptyText = (TextView) emptyView.getChildAt(1);
		Button emptyBtn = (Button) emptyView.getChildAt(2);
		if (noNetWork) {
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(getResources().getString(R.string.tips_no_net));
			emptyBtn.setText("重新加载");
			emptyBtn.setOnClickListener(new NewsRefreshClickListener(this));
			emptyBtn.setVisibility(View.VISIBLE);
		} else {
			emptyIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_result));
			emptyText.setText(getResources().getString(R.string.tips_no_page));
			emptyBtn.setVisibility(View.GONE);
		}
		// Each call replaces any previously attached empty view with the new one.
		emptyContainer.removeAllViews();
		emptyContainer.addView(emptyView);
	}

	/**
	 * Requests page currentPage with pageSize items. It needs a user in UserSession, whose id is
	 * sent as mmUserId. While loading is set, a call does nothing.
	 */
	void loadNews() {
		if (!loading) {
			loading = true;
			Map<String, String> newsMap = new LinkedHashMap<String, String>();
			newsMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			newsMap.put("pageNo", "" + currentPage);
			newsMap.put("pageSize", "" + pageSize);
			ApiRequest newsRequest = new ApiRequest("newsList.do", newsMap, "news", new NewsTypeToken(this).getType(), new NewsResponseListener(this), new NewsErrorListener(this));
			boolean isCacheable3;
			// Same cache rule as loadAdvertising: only a wifi connection turns the cache off.
			if (!AppUtil.isNetworkAvailable((Context) getActivity()) || !AppUtil.getNetworkType(getActivity()).equals("wifi")) {
				isCacheable3 = true;
			} else {
				isCacheable3 = false;
			}
			newsRequest.setUseCache(isCacheable3);
			RequestManager.getInstance().addRequest(newsRequest);
		}
	}

	/**
	 * Builds the banner header from adList, one clickable ImageView per ad.
	 * AdvertisingResponseListener calls it only when adList has at least one entry.
	 */
	void showAdvertising() {
		int i;
		// Removing before re-adding keeps a single banner header when a later pull-down reloads
		// ads.
		if (listView.getHeaderViewsCount() > 0) {
			listView.removeHeaderView(headView);
		}
		listView.addHeaderView(headView);
		bannerScroll = (MyImgScroll) headView.findViewById(R.id.viewPager_lib);
		ViewGroup.LayoutParams layoutParams = ((RelativeLayout) bannerScroll.getParent()).getLayoutParams();
		// Height keeps a 750:300 ratio to the screen width. For example, a 1080px-wide screen
		// gives 1080 / 750 * 300 = 432px.
		layoutParams.height = (int) (((float) ScreenUtil.getScreenWidth(getActivity())) / 750.0f * 300.0f);
		List<View> views = new ArrayList<View>();
		for (i = 0; i < adList.size(); i++) {
			AdvertisingVO advertising = (AdvertisingVO) adList.get(i);
			ImageView imageView = new ImageView(getActivity());
			// An ad without a picture URL keeps a blank ImageView but still gets its click
			// listener.
			if (!TextUtils.isEmpty(advertising.getMmAdPic())) {
				RequestManager.loadImage(advertising.getMmAdPic(), imageView, (int) R.drawable.default_img_710x340, (int) R.drawable.default_img_710x340);
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setOnClickListener(new AdvertisementClickListener(this, advertising));
			views.add(imageView);
		}
		if (views.size() > 0) {
			bannerScroll.start(getActivity(), views, 4000);
		}
	}

	/**
	 * Shows the list and updates the footer and adapter from newsPage, which NewsResponseListener
	 * has checked to hold at least one item.
	 */
	void showNewsList() {
		refreshView.setVisibility(View.VISIBLE);
		emptyContainer.setVisibility(View.GONE);
		// More pages remain while currentPage is below totalPage. For example, page 1 of 3 shows
		// child 0 and the in-progress text, while page 3 of 3 hides child 0 and shows the
		// end-of-list text. The footer is added only once.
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
		// Page 1 swaps in the page's list and a new adapter, dropping earlier rows. Later pages
		// append to that list and notify the existing adapter.
		if (currentPage == 1) {
			newsList = newsPage.getList();
			newsAdapter = new NewsListAdapter(getActivity(), newsList);
			listView.setAdapter(newsAdapter);
		} else {
			newsList.addAll(newsPage.getList());
			newsAdapter.notifyDataSetChanged();
		}
		// The scroll listener reads newsPage, so it is attached only here, after a page exists.
		// Each call replaces it.
		listView.setOnScrollListener(new PageNewsScrollListener(this));
	}
}
