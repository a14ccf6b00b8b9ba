package com.obdato.mumsay.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @title 通知列表
 * @describe 通知列表
 */
public class NoticeListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	ListView listView;

	/** 下拉刷新 */
	PullToRefreshView refreshView;

	/** 没有数据的展现区域 */
	LinearLayout emptyContainer;

	/** 页码 */
	int pageNo = 1;

	/** 每页数据数 */
	private int pageSize = 10;

	/** 是否处于请求状态 */
	boolean loading;

	PageVO<NoticeVO> page;

	NoticeListAdapter adapter;

	/** 加载更多的view */
	View loadMoreView;

	/**
	 * Rows shown by the adapter. They are replaced on page 1 and appended to for later pages.
	 */
	List<NoticeVO> notices = new ArrayList<NoticeVO>();

	/**
	 * Sends pageNo and pageSize. The loading flag stops overlapping requests and must be reset by
	 * the response listeners. This requires a non-null UserVO in the session.
	 */
	final void loadNotices() {
		if (!loading) {
			loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO()
					.getMmUserId());
			params.put("pageNo", pageNo + "");
			params.put("pageSize", pageSize + "");
			ApiRequest request = new ApiRequest(
					"viewSysNotice.do", params, "notice",
					new NoticePageTypeToken(this).getType(), new NoticeListener(this),
					new NoticeErrorListener(this));
			RequestManager.getInstance().addRequest(request);
		}
	}

	/** Ends the loading state that loadNotices set, so paging and retry can request again. */
	static void dismissLoading(NoticeListActivity activity) {
		activity.loading = false;
		LoadingDialogHelper.dismissLoading();
	}

	/** 显示无数据或无网络的提示，无网络时提供重新加载按钮 */
	void showEmptyState(boolean noNetwork) {
		refreshView.setVisibility(View.GONE);
		emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.layout_empty_state, null);
		ImageView iconView = (ImageView) emptyView.getChildAt(0);
		TextView labelView = (TextView) emptyView.getChildAt(1);
		Button refreshBtn = (Button) emptyView.getChildAt(2);
		// The retry button is set up only for the no-network case. Otherwise it keeps the
		// visibility from its layout.
		if (noNetwork) {
			iconView.setBackgroundResource(R.drawable.icon_no_net);
			labelView.setText(getResources().getString(R.string.tips_no_net));
			refreshBtn.setText("重新加载");
			refreshBtn.setOnClickListener(new NoticeRefreshClickListener(this));
			refreshBtn.setVisibility(View.VISIBLE);
		} else {
			iconView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_no_notify));
			labelView.setText(getResources().getString(R.string.tips_no_notice));
		}
		// The new empty view replaces one added by an earlier call.
		emptyContainer.removeAllViews();
		emptyContainer.addView(emptyView);
	}

	/** 显示当前页的通知列表 */
	void showNotices() {
		refreshView.setVisibility(View.VISIBLE);
		emptyContainer.setVisibility(View.GONE);
		// The footer stays while pages remain. For example, page 2 of 3 keeps it and page 3 of 3
		// removes it. It is added as non-selectable, so it gets no item clicks.
		if (pageNo < page.getTotalPage()) {
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(loadMoreView, null, false);
			}
		} else if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(loadMoreView);
		}
		// Page 1 replaces both the list and the adapter, so any earlier rows are dropped. Later
		// pages append and notify.
		if (pageNo == 1) {
			notices = page.getList();
			adapter = new NoticeListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			notices.addAll(page.getList());
			adapter.notifyDataSetChanged();
		}
		// A new scroll listener is set after every page and replaces the previous one.
		listView.setOnScrollListener(new NoticeLoadMoreScrollListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_listview);
		initActionBar("通知", "", null,
				null);
		loadMoreView = LayoutInflater.from(this).inflate(
				R.layout.layout_load_more, null);
		listView = (ListView) findViewById(R.id.fragment_listview);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(this);
		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		emptyContainer = (LinearLayout) findViewById(R.id.fragment_layout);
		// Pull gestures are disabled in both directions.
		refreshView.setUp(false);
		refreshView.setDown(false);
		LoadingDialogHelper.showLoading(this);
		loadNotices();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Notices without a URL do nothing when tapped.
		NoticeVO vo = notices.get(position);
		if(!TextUtils.isEmpty(vo.getMmNoteUrl())){
			startWebPage(vo.getMmNoteUrl());
		}
	}

}
