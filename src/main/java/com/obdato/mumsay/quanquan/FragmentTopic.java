/*
 * Shows a paged list of topics fetched from previewTopics.do, with pull-to-refresh for the first
 * page and a load-more footer while more pages remain. loadTopics sends at most one request at a
 * time, guarded by the loading flag, for the current pageNo; showTopics then either replaces the
 * list and adapter on page 1 or appends the new page. resetPageNo and resetLoading put the paging
 * state back, and showEmptyState swaps the list for an empty or no-network view. Tapping a row
 * clears its unread count and opens the topic's detail or vote screen.
 */
package com.obdato.mumsay.quanquan;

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

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.discover.VoteListActivity;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentTopic extends BaseFragment implements AdapterView.OnItemClickListener {
	private RelativeLayout rootView;
	ListView listView;
	PullToRefreshView pullToRefresh;
	View footerView;
	LinearLayout emptyContainer;
	/**
	 * True from sending a request until resetLoading clears it; while it is true loadTopics does
	 * nothing.
	 */
	boolean loading;

	/** 分页相关 **/
	int pageNo = 1;
	int pageSize = 20;

	TopicListAdapter3 adapter;
	int unusedCount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built once and cached, so a later onCreateView reuses the loaded list instead of
		// refreshing again.
		if (rootView == null) {
			rootView = (RelativeLayout) inflater.inflate(
					R.layout.fragment_listview_topic, null);
			pullToRefresh = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);
			pullToRefresh.setUp(false);
			pullToRefresh
					.setOnHeaderRefreshListener(new TopicRefreshListener(this));
			emptyContainer = (LinearLayout) rootView
					.findViewById(R.id.fragment_layout);
			footerView = inflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			listView.setDivider(null);
			listView.setDividerHeight(DensityUtil.dip2px(this.getActivity(), 10));
			// 立即刷新
			pullToRefresh.headerRefreshing();
		}
		// Detaches the cached view from an earlier parent before returning it, since a view cannot
		// be added while it still has a parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private int unusedIndex = 0;
	Set<Integer> visitedPositions=new HashSet<>();
	List<TopicVO> topics = new ArrayList<TopicVO>();; // 话题列表数据
	PageVO<TopicVO> pageData;

	static int resetPageNo(FragmentTopic topic) {
		topic.pageNo = 1;
		return 1;
	}

	/**
	 * 显示空页面，noNet 为 true 时显示无网络提示
	 */
	static void showEmptyState(FragmentTopic topic, boolean noNet) {
		// Hides the list and shows the empty container; only noNet true fills in the icon, text
		// and reload button, otherwise the layout's own content is shown.
		topic.pullToRefresh.setVisibility(View.GONE);
		topic.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(topic.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		ImageView emptyIcon = (ImageView) emptyView.getChildAt(0);
		TextView emptyText = (TextView) emptyView.getChildAt(1);
		Button reloadButton = (Button) emptyView.getChildAt(2);
		if (noNet) {
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(topic.getResources().getString(R.string.tips_no_net));
			reloadButton.setText("重新加载");
			reloadButton.setOnClickListener(new TopicReloadListener(topic));
			reloadButton.setVisibility(View.VISIBLE);
		}
		topic.emptyContainer.removeAllViews();
		topic.emptyContainer.addView(emptyView);
	}

	/**
	 * 请求话题列表
	 */
	static void loadTopics(FragmentTopic topic) {
		if (!topic.loading) {
			topic.loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			// Sends the current session user's id with the page number and size, and "topic" as
			// the data key.
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + topic.pageNo);
			params.put("pageSize", "" + topic.pageSize);
			ApiRequest request = new ApiRequest("previewTopics.do", params, "topic",
					new TopicPageTypeToken(topic).getType(), new TopicResponseListener(topic),
					new TopicErrorListener(topic), false);
			RequestManager.getInstance().addRequest(request);
		}
	}

	/**
	 * 显示话题列表
	 */
	static void showTopics(FragmentTopic topic) {
		topic.pullToRefresh.setVisibility(View.VISIBLE);
		topic.emptyContainer.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (topic.pageNo < topic.pageData.getTotalPage()) {
			if (topic.listView.getFooterViewsCount() == 0) {
				topic.listView.addFooterView(topic.footerView, null, false);
			}
		} else if (topic.listView.getFooterViewsCount() > 0) {
			topic.listView.removeFooterView(topic.footerView);
		}
		// Page 1 replaces both the data and the adapter, so a refresh drops old rows; later pages
		// append to topics and notify the existing adapter.
		if (topic.pageNo == 1) {
			topic.topics = topic.pageData.getList();
			topic.adapter = new TopicListAdapter3(topic);
			topic.listView.setAdapter(topic.adapter);
		} else {
			topic.topics.addAll(topic.pageData.getList());
			topic.adapter.notifyDataSetChanged();
		}
		// A fresh scroll listener is set after every page is shown.
		topic.listView.setOnScrollListener(new TopicScrollListener(topic));
	}

	static boolean resetLoading(FragmentTopic topic) {
		topic.loading = false;
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//未读条数
		TextView update_text= (TextView) view.findViewById(R.id.update_text);
		update_text.setVisibility(View.GONE);
		// position maps directly to topics, because the list has no header views and the footer
		// comes after the last item.
		TopicVO topic = topics.get(position);
		topic.setNeedReadcount(0);
		Intent intent=new Intent();
		// Topic type 1 opens TopicDetailActivity and any other type opens VoteListActivity; both
		// get the topic id.
		if(topic.getOoTopicType()==1){
			intent=new Intent(getActivity(), TopicDetailActivity.class);
		}else{
			intent = new Intent(getActivity(), VoteListActivity.class);
		}
		intent.putExtra("topicId", topic.getOoTopicId());
		getActivity().startActivity(intent);
	}
}
