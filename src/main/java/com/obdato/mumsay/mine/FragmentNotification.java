/*
 * Shows system notices as a paged list, fetched from viewSysNotice.do, with a pull-to-refresh
 * header and a load-more footer. The static helpers work on the fragment's package-visible fields
 * through the listener objects that receive this instance. pageNo, loading and noticePage carry
 * state between loadData, the listeners and showData. onCreateView refreshes when the app-wide
 * notice flag is set and then resets the flag. Tapping a notice that has a URL opens it as a web
 * page and posts operateSysNotice.do; a tap on a notice without a URL does nothing.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知列表
 * 
 */
public class FragmentNotification extends BaseFragment implements
		AdapterView.OnItemClickListener {
	RelativeLayout rootLayout;
	ListView listView;
	View loadMoreView;
	PullToRefreshView pullToRefreshView;
	LinearLayout emptyLayout;

	/**
	 * The page to request next; 1 means the list is rebuilt rather than appended to.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * Set by loadData and cleared by finishLoading; while it is set, further loadData calls send
	 * nothing.
	 */
	boolean loading;
	PageVO<NoticeVO> noticePage;

	/**
	 * Backs onItemClick by position; on page 1 it is replaced by the page's own list object.
	 */
	List<NoticeVO> notices = new ArrayList<NoticeVO>();
	NotificationAdapter noticeAdapter;

	/**
	 * Sets pageNo back to 1 and returns the new value, which is always 1.
	 */
	static int resetPageNo(FragmentNotification notification) {
		notification.pageNo = 1;
		return 1;
	}

	/**
	 * 显示空页面，noNet为true时显示无网络提示和重新加载按钮
	 */
	static void showEmptyState(FragmentNotification notification, boolean noNet) {
		notification.pullToRefreshView.setVisibility(View.GONE);
		notification.emptyLayout.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(notification.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		// Centres the root layout's children whenever the empty page is shown.
		notification.rootLayout.setGravity(Gravity.CENTER);
		// Relies on image, text and button being children 0, 1 and 2 of layout_empty_state;
		// another order breaks these casts.
		ImageView imageView = (ImageView) layout.getChildAt(0);
		TextView textView = (TextView) layout.getChildAt(1);
		Button button = (Button) layout.getChildAt(2);
		if (noNet) {
			imageView.setBackgroundResource(R.drawable.icon_no_net);
			textView.setText(notification.getResources().getString(R.string.tips_no_net));
			button.setText("重新加载");
			button.setOnClickListener(new NotificationReloadClickListener(notification));
			button.setVisibility(View.VISIBLE);
		} else {
			// Without the no-network case, the button gets neither a listener nor explicit
			// visibility.
			imageView.setBackgroundDrawable(notification.getResources().getDrawable(R.drawable.icon_no_notify));
			textView.setText(notification.getResources().getString(R.string.tips_no_notice));
		}
		// Each call replaces any existing child with the newly inflated layout.
		notification.emptyLayout.removeAllViews();
		notification.emptyLayout.addView(layout);
	}

	static void loadData(FragmentNotification notification) {
		// A refresh that arrives while a request is in flight is silently ignored.
		if (!notification.loading) {
			notification.loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			// Parameters are sent in insertion order: mmUserId, pageNo, pageSize.
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + notification.pageNo);
			params.put("pageSize", "" + notification.pageSize);
			ApiRequest apiRequest = new ApiRequest("viewSysNotice.do", params,
					"notice", new NotificationListTypeToken(notification).getType(),
					new NotificationResponseListener(notification),
					new NotificationErrorListener(notification));
			RequestManager.getInstance().addRequest(apiRequest);
		}
	}

	static void showData(FragmentNotification notification) {
		notification.pullToRefreshView.setVisibility(View.VISIBLE);
		notification.emptyLayout.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (notification.pageNo < notification.noticePage.getTotalPage()) {
			// Adds the footer only once; for example pageNo 1 of 4 shows it, and pageNo 4 of 4
			// takes it away.
			if (notification.listView.getFooterViewsCount() == 0) {
				notification.listView.addFooterView(notification.loadMoreView, null, false);
			}
		} else if (notification.listView.getFooterViewsCount() > 0) {
			notification.listView.removeFooterView(notification.loadMoreView);
		}
		// Page 1 swaps in a new list and adapter, and later pages append and notify the existing
		// adapter.
		if (notification.pageNo == 1) {
			notification.notices = notification.noticePage.getList();
			notification.noticeAdapter = new NotificationAdapter(notification);
			notification.listView.setAdapter(notification.noticeAdapter);
		} else {
			notification.notices.addAll(notification.noticePage.getList());
			notification.noticeAdapter.notifyDataSetChanged();
		}
		// Every call installs a fresh scroll listener in place of the previous one.
		notification.listView.setOnScrollListener(new NotificationScrollListener(notification));
	}

	/**
	 * Clears the in-flight flag and always returns false.
	 */
	static boolean finishLoading(FragmentNotification notification) {
		notification.loading = false;
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view tree is created on the first call only and reused afterwards; creation itself
		// starts a refresh.
		if (null == rootLayout) {
			rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_listview, null);
			loadMoreView = inflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootLayout.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			emptyLayout = (LinearLayout) rootLayout.findViewById(R.id.fragment_layout);
			pullToRefreshView = (PullToRefreshView) rootLayout.findViewById(R.id.pulltorefreshview);
			// 不显示上拉加载更多
			pullToRefreshView.setUp(false);
			pullToRefreshView.setOnHeaderRefreshListener(new NotificationRefreshListener(this));
			pullToRefreshView.headerRefreshing();
		}
		// Consumes the flag: it refreshes once and resets the flag, so later view creations do not
		// refresh again until the flag is set elsewhere.
		if (AppFlags.getInstance().getNoticeShown()) {
			pullToRefreshView.headerRefreshing();
			AppFlags.getInstance().setNoticeShown(false);
		}
		// The reused root must leave its previous parent before it is returned, or attaching it
		// again throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootLayout.getParent();
		if (null != parent) {
			parent.removeView(rootLayout);
		}
		return rootLayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes straight into notices.
		final NoticeVO noticeVO = notices.get(position);
		// A null or empty URL means the tap neither opens a page nor notifies the server.
		if (!TextUtils.isEmpty(noticeVO.getMmNoteUrl())) {
			((BaseActivity)getActivity()).startWebPage(noticeVO.getMmNoteUrl());
			
			String mmNoteId = noticeVO.getMmNoteId();
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("mmNoteId", mmNoteId);
			// Posts the notice id to operateSysNotice.do, with responses going to this fragment's
			// second listener pair.
			ApiRequest apiRequest = new ApiRequest("operateSysNotice.do", params,
					"notice", new NotificationPageTypeToken(this).getType(),
					new NotificationResponseListener2(this),
					new NotificationErrorListener2(this));
			RequestManager.getInstance().addRequest(apiRequest);
		}
	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
