/*
 * Shows a paged list of specials for one fixed label, fetched with "specialList.do" ten items per
 * page inside a pull-to-refresh view. Most of the logic sits in static methods that take the
 * fragment and update its package-visible fields, and these are reached through the listener
 * objects created here. loadSpecials sends a request for the current pageNo while no other is
 * pending, and clearLoading resets that guard. showSpecials renders pageData: page 1 replaces the
 * list and adapter, and later pages are appended. No item click listener is set on the list here.
 * Opening a special goes through openSpecial, which takes a position in specials.
 */
package com.obdato.mumsay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentSpecial2 extends BaseFragment {

	PullToRefreshView refreshView;
	Special2Adapter adapter;
	/**
	 * One-based page number sent with the next request and compared with the total page count when
	 * results are shown.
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
	 * Forwarded to SpecialIntroActivity as "IMG_HEIGHT_ON_SCREEN" by openSpecial.
	 */
	int imageHeight;
	int designWidth;
	int designHeight;
	int pendingPage;
	boolean loading;

	public FragmentSpecial2() {
		pageNo = 1;
		pageSize = 10;
		specials = new ArrayList<SpecialVO>();
		designWidth = 750;
		designHeight = 380;
	}

	/**
	 * Sets pageNo back to 1 and returns that new value.
	 */
	static int resetPageNo(FragmentSpecial2 special) {
		special.pageNo = 1;
		return 1;
	}

	/**
	 * Only the no-network case configures the inflated view. It replaces any view attached
	 * before.
	 */
	static void showEmptyState(FragmentSpecial2 special, boolean noNetwork) {
		// The list area is hidden while the empty layout shows, and showSpecials reverses both
		// visibilities.
		special.refreshView.setVisibility(View.GONE);
		special.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout linearlayout = (LinearLayout) LayoutInflater.from(special.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		ImageView imageview = (ImageView) linearlayout.getChildAt(0);
		TextView textview = (TextView) linearlayout.getChildAt(1);
		Button button = (Button) linearlayout.getChildAt(2);
		// Only the no-network case sets the icon and tip and shows the retry button, which is
		// wired to Special2RetryListener.
		if (noNetwork) {
			imageview.setBackgroundResource(R.drawable.icon_no_net);
			textview.setText(special.getResources().getString(R.string.tips_no_net));
			button.setText("\u91cd\u65b0\u52a0\u8f7d");
			button.setOnClickListener(new Special2RetryListener(special));
			button.setVisibility(View.VISIBLE);
		}
		special.emptyContainer.removeAllViews();
		special.emptyContainer.addView(linearlayout);
	}

	static void loadSpecials(FragmentSpecial2 special) {
		// A call made while a request is pending does nothing, so the same page is never requested
		// twice at once.
		if (!special.loading) {
			special.loading = true;
			Map map = new LinkedHashMap();
			map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			map.put("mmLabelId", "toutiao-978fcf53-6a86-432e-80e3-8c86911edc19");
			map.put("pageNo", "" + special.pageNo);
			map.put("pageSize", "" + special.pageSize);
			ApiRequest apirequest = new ApiRequest("specialList.do", map, "news",
					(new Special2TypeToken(special)).getType(), new Special2ResponseListener(special),
					new Special2ErrorListener(special));
			// Cache is preferred when offline or when the network type is not "wifi". When
			// offline, the || short-circuits and the network type is not read.
			apirequest.setPreferCache(!AppUtil.isNetworkAvailable((Context) special.getActivity())
					|| !AppUtil.getNetworkType(special.getActivity()).equals("wifi"));
			RequestManager.getInstance().addRequest(apirequest);
		}
	}

	/**
	 * position indexes specials directly and must be below its size. Two analytics events are
	 * logged with the special id, one before and one after SpecialIntroActivity is started.
	 */
	static void openSpecial(FragmentSpecial2 special, int position) {
		AnalyticsTracker.onEvent(special.getActivity(), "Article_special",
				special.specials.get(position).getMmSpecialId());
		Intent intent = new Intent(special.getActivity(), SpecialIntroActivity.class);
		intent.putExtra("labelSpecialId", special.specials.get(position).getMmSpecialId());
		intent.putExtra("specialTitle", special.specials.get(position).getMmSpecialTitle());
		intent.putExtra("IMG_HEIGHT_ON_SCREEN", special.imageHeight);
		special.startActivity(intent);
		AnalyticsTracker.onEvent(special.getActivity(), "zt-flod-detail",
				special.specials.get(position).getMmSpecialId());
	}

	/**
	 * With pageNo 1 of totalPage 2 the footer is shown. At pageNo 2 it is removed. Afterwards the
	 * list area is visible and the empty layout hidden.
	 */
	static void showSpecials(FragmentSpecial2 special) {
		special.refreshView.setVisibility(View.VISIBLE);
		special.emptyContainer.setVisibility(View.GONE);
		// The load-more footer is only shown while further pages remain
		if (special.pageNo < special.pageData.getTotalPage()) {
			// The count check stops the footer being added twice, and it is added as not
			// selectable.
			if (special.listView.getFooterViewsCount() == 0)
				special.listView.addFooterView(special.footerView, null, false);
		} else if (special.listView.getFooterViewsCount() > 0) {
			special.listView.removeFooterView(special.footerView);
		}
		if (special.pageNo == 1) {
			// Page 1 adopts the response's list object and a fresh adapter, which resets the list.
			// Later pages append into that same list and only notify the adapter.
			special.specials = special.pageData.getList();
			special.adapter = new Special2Adapter(special);
			special.listView.setAdapter(special.adapter);
		} else {
			special.specials.addAll(special.pageData.getList());
			special.adapter.notifyDataSetChanged();
		}
		// A new scroll listener replaces the previous one on every call.
		special.listView.setOnScrollListener(new Special2ScrollListener(special));
	}

	/**
	 * Always returns false after clearing the flag.
	 */
	static boolean clearLoading(FragmentSpecial2 special) {
		special.loading = false;
		return false;
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// The view tree is built once and reused on view recreation, so the first refresh is
		// triggered only on that first build.
		if (rootView == null) {
			rootView = (RelativeLayout) layoutinflater.inflate(R.layout.fragment_listview_topic, null);
			refreshView = (PullToRefreshView) rootView.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new Special2HeaderRefreshListener(this));
			emptyContainer = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
			footerView = layoutinflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			// 10 dp of top and bottom padding plus 10 dp row spacing. The divider drawable is
			// removed, but its height still spaces the rows.
			listView.setPadding(0, DensityUtil.dip2px(getActivity(), 10F), 0, DensityUtil.dip2px(getActivity(), 10F));
			listView.setDivider(null);
			listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10F));
			refreshView.headerRefreshing();
		}
		// The cached root is detached from its earlier parent, because a view can belong to only
		// one parent.
		ViewGroup viewgroup2 = (ViewGroup) rootView.getParent();
		if (viewgroup2 != null)
			viewgroup2.removeView(rootView);
		return rootView;
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

}
