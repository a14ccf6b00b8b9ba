/*
 * Shows a paged list of specials for one fixed label, fetched with "specialList.do" five items per
 * page inside a pull-to-refresh view. Most of the logic sits in static methods that take the
 * fragment and work on its package-visible fields, and these are reached through the listener
 * objects the fragment creates. loadSpecials sends the request for the current pageNo, and
 * showSpecials renders pageData. A first page replaces the list and adapter, and later pages are
 * appended. The loading flag lets only one request run at a time, and clearLoading resets it. A
 * tapped row opens SpecialIntroActivity for that special.
 */
package com.obdato.mumsay;

import android.content.Context;
import android.content.Intent;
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
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentSpecial extends BaseFragment implements android.widget.AdapterView.OnItemClickListener {

	PullToRefreshView refreshView;
	SpecialAdapter adapter;
	/**
	 * One-based page number sent with the next request and compared with the total page count when
	 * showing results.
	 */
	int pageNo;
	/**
	 * Latest page returned by the server. It must be set before showSpecials runs.
	 */
	PageVO<SpecialVO> pageData;
	private RelativeLayout rootView;
	int pageSize;
	ListView listView;
	View footerView;
	LinearLayout emptyContainer;
	List<SpecialVO> specials;
	/**
	 * Forwarded to SpecialIntroActivity as "IMG_HEIGHT_ON_SCREEN".
	 */
	int imageHeight;
	int pendingPage;
	int designWidth;
	int designHeight;
	boolean loading;
	Set<Integer> shownIds;

	public FragmentSpecial() {
		pageNo = 1;
		pageSize = 5;
		specials = new ArrayList();
		designWidth = 750;
		designHeight = 380;
		shownIds = new HashSet();
	}

	/**
	 * Sets pageNo back to 1 and returns that new value.
	 */
	static int resetPageNo(FragmentSpecial special) {
		special.pageNo = 1;
		return 1;
	}

	/**
	 * Only the no-network case sets the icon, text and retry button; otherwise the layout is added
	 * as inflated. Any previously attached view is replaced.
	 */
	static void showEmptyState(FragmentSpecial special, boolean noNetwork) {
		// The list area is hidden while the empty layout is shown, and showSpecials reverses both
		// visibilities.
		special.refreshView.setVisibility(View.GONE);
		special.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout linearlayout = (LinearLayout) LayoutInflater.from(special.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		ImageView imageview = (ImageView) linearlayout.getChildAt(0);
		TextView textview = (TextView) linearlayout.getChildAt(1);
		Button button = (Button) linearlayout.getChildAt(2);
		// Only the no-network case sets the icon and tip and shows the retry button, which is
		// wired to SpecialRetryListener.
		if (noNetwork) {
			imageview.setBackgroundResource(R.drawable.icon_no_net);
			textview.setText(special.getResources().getString(R.string.tips_no_net));
			button.setText("\u91cd\u65b0\u52a0\u8f7d");
			button.setOnClickListener(new SpecialRetryListener(special));
			button.setVisibility(View.VISIBLE);
		}
		special.emptyContainer.removeAllViews();
		special.emptyContainer.addView(linearlayout);
	}

	static void loadSpecials(FragmentSpecial special) {
		// A call made while a request is pending does nothing, so a page cannot be requested twice
		// at once.
		if (!special.loading) {
			special.loading = true;
			Map map = new LinkedHashMap();
			map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			map.put("mmLabelId", "toutiao-978fcf53-6a86-432e-80e3-8c86911edc19");
			map.put("pageNo", "" + special.pageNo);
			map.put("pageSize", "" + special.pageSize);
			ApiRequest apirequest = new ApiRequest("specialList.do", map, "news",
					(new SpecialTypeToken(special)).getType(), new SpecialResponseListener(special),
					new SpecialErrorListener(special));
			// Cache is preferred when there is no network or the network type is not "wifi", so
			// mobile data gives true. When offline, the || short-circuits and getNetworkType is
			// not called.
			apirequest.setPreferCache(!AppUtil.isNetworkAvailable((Context) special.getActivity())
					|| !AppUtil.getNetworkType(special.getActivity()).equals("wifi"));
			RequestManager.getInstance().addRequest(apirequest);
		}
	}

	/**
	 * With pageNo 2 of totalPage 3 the footer is kept. At pageNo 3 it is removed. Afterwards the
	 * list area is visible and the empty layout hidden.
	 */
	static void showSpecials(FragmentSpecial special) {
		special.refreshView.setVisibility(View.VISIBLE);
		special.emptyContainer.setVisibility(View.GONE);
		// The load-more footer is only shown while further pages remain
		if (special.pageNo < special.pageData.getTotalPage()) {
			// The count check stops the footer being added twice. It is added as not selectable,
			// so taps on it don't reach onItemClick.
			if (special.listView.getFooterViewsCount() == 0)
				special.listView.addFooterView(special.footerView, null, false);
		} else if (special.listView.getFooterViewsCount() > 0) {
			special.listView.removeFooterView(special.footerView);
		}
		if (special.pageNo == 1) {
			// Page 1 takes the response's own list and a new adapter, which resets the list. Later
			// pages append into that same list object and only notify the adapter.
			special.specials = special.pageData.getList();
			special.adapter = new SpecialAdapter(special);
			special.listView.setAdapter(special.adapter);
		} else {
			special.specials.addAll(special.pageData.getList());
			special.adapter.notifyDataSetChanged();
		}
		// A new scroll listener replaces the old one on every call.
		special.listView.setOnScrollListener(new SpecialScrollListener(special));
	}

	/**
	 * Always returns false after clearing the flag.
	 */
	static boolean clearLoading(FragmentSpecial special) {
		special.loading = false;
		return false;
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		// The view tree is built once and reused when the fragment's view is recreated, so the
		// first refresh is triggered only on that first build.
		if (rootView == null) {
			rootView = (RelativeLayout) layoutinflater.inflate(
					R.layout.fragment_listview_topic, null);
			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new SpecialHeaderRefreshListener(this));
			emptyContainer = (LinearLayout) rootView
					.findViewById(R.id.fragment_layout);
			footerView = layoutinflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			listView.setDivider(null);
			// The divider drawable is removed, but the 10 dp height still spaces the rows.
			listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10F));
			refreshView.headerRefreshing();
		}
		// The cached root is detached from any earlier parent, because a view can belong to only
		// one parent.
		ViewGroup viewgroup2 = (ViewGroup) rootView.getParent();
		if (viewgroup2 != null)
			viewgroup2.removeView(rootView);
		return rootView;
	}

	/**
	 * The list has no header and its footer is not selectable, so i indexes specials directly. An
	 * analytics event is logged with the special id before SpecialIntroActivity opens.
	 */
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		AnalyticsTracker.onEvent(getActivity(), "Article_special",
				specials.get(i).getMmSpecialId());
		Intent intent = new Intent(getActivity(), SpecialIntroActivity.class);
		intent.putExtra("labelSpecialId",
				specials.get(i).getMmSpecialId());
		intent.putExtra("specialTitle",
				specials.get(i).getMmSpecialTitle());
		intent.putExtra("IMG_HEIGHT_ON_SCREEN", imageHeight);
		startActivity(intent);
	}

}
