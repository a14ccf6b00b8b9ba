/*
 * Shows a paged list of topics for a user, with a pull-to-refresh header and a load-more footer.
 * The fragmentIndex argument chooses the endpoint: 0 loads followed topics and any other value
 * loads participated topics. The topics belong to the ooUserId argument when it is non-empty, and
 * to the logged-in user otherwise. The static helpers work on the fragment's package-visible
 * fields and are driven through the listener objects that receive this instance. loadData sets
 * loading but never checks it, so every call sends a request.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.quanquan.TopicDetailActivity;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.ScrollInterfacedListView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心"我的话题"
 * 
 */
public class FragmentMyTopic extends BaseFragment implements
		AdapterView.OnItemClickListener {
	/**
	 * Built once and cached across onCreateView calls.
	 */
	private View rootView;
	ScrollInterfacedListView listView;
	View loadMoreView;
	PullToRefreshView pullToRefreshView;
	LinearLayout emptyLayout;

	int pageNo = 1;
	int pageSize = 10;
	boolean loading;
	/**
	 * Backs onItemClick by position; on page 1 it is replaced by the page's own list object.
	 */
	List<TopicVO> topics = new ArrayList<TopicVO>();
	PageVO<TopicVO> topicPage;
	TopicAdapter topicAdapter;
	
	/**
	 * 为0时加载关注的话题，否则加载参与的话题
	 */
	int fragmentIndex;
	
	/**
	 * A null or empty value means the logged-in user's id is used instead.
	 */
	String ooUserId;

	/**
	 * Sets pageNo back to 1 and returns the new value, which is always 1.
	 */
	static int resetPageNo(FragmentMyTopic topic) {
		topic.pageNo = 1;
		return 1;
	}

	/**
	 * 显示空页面，noNet为true时显示无网络提示和重新加载按钮
	 */
	static void showEmptyState(FragmentMyTopic topic, boolean noNet) {
		topic.pullToRefreshView.setVisibility(View.GONE);
		topic.emptyLayout.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(topic.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		// Children 0, 1 and 2 must be an ImageView, a TextView and a Button, or these casts throw
		// ClassCastException.
		ImageView imageView = (ImageView) layout.getChildAt(0);
		TextView textView = (TextView) layout.getChildAt(1);
		Button button = (Button) layout.getChildAt(2);
		if (noNet) {
			imageView.setBackgroundResource(R.drawable.icon_no_net);
			textView.setText(topic.getResources().getString(R.string.tips_no_net));
			button.setText("重新加载");
			button.setOnClickListener(new TopicReloadClickListener(topic));
			button.setVisibility(View.VISIBLE);
		} else {
			// When the network is available, the empty page uses the no-collect icon and text; the
			// button keeps its layout visibility and gets no listener.
			imageView.setBackgroundDrawable(topic.getResources().getDrawable(R.drawable.icon_no_collect));
			textView.setText(topic.getResources().getString(R.string.tips_no_collect));
		}
		// The newly configured layout replaces any child attached by an earlier call.
		topic.emptyLayout.removeAllViews();
		topic.emptyLayout.addView(layout);
	}

	static void loadData(FragmentMyTopic topic) {
		// There is no loading check here, so a second call while a request is pending sends a
		// second request.
		topic.loading = true;
		Map<String, String> params = new LinkedHashMap<String, String>();
		// 指定了用户时查看该用户的话题，否则查看当前登录用户的
		if (!TextUtils.isEmpty(topic.ooUserId)) {
			params.put("mmUserId", topic.ooUserId);
		} else {
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		}
		params.put("pageNo", "" + topic.pageNo);
		params.put("pageSize", "" + topic.pageSize);
		// For example, fragmentIndex 0 requests queryFocusTopics.do, while 1 or any other value
		// requests queryParticipantTopics.do.
		String url = topic.fragmentIndex == 0 ? "queryFocusTopics.do" : "queryParticipantTopics.do";
		ApiRequest apiRequest = new ApiRequest(url, params, "my",
				new TopicPageTypeToken(topic).getType(),
				new TopicPageListener(topic), new TopicPageErrorListener(topic));
		RequestManager.getInstance().addRequest(apiRequest);
	}

	static void showData(FragmentMyTopic topic) {
		topic.pullToRefreshView.setVisibility(View.VISIBLE);
		topic.emptyLayout.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (topic.pageNo < topic.topicPage.getTotalPage()) {
			// Guards against adding the footer twice; for example pageNo 1 of 2 shows it, and
			// pageNo 2 of 2 removes it.
			if (topic.listView.getFooterViewsCount() == 0) {
				topic.listView.addFooterView(topic.loadMoreView, null, false);
			}
		} else if (topic.listView.getFooterViewsCount() > 0) {
			topic.listView.removeFooterView(topic.loadMoreView);
		}
		// Page 1 rebuilds the adapter over the new list, and later pages append to the existing
		// list and notify the adapter.
		if (topic.pageNo == 1) {
			topic.topics = topic.topicPage.getList();
			topic.topicAdapter = new TopicAdapter(topic);
			topic.listView.setAdapter(topic.topicAdapter);
		} else {
			topic.topics.addAll(topic.topicPage.getList());
			topic.topicAdapter.notifyDataSetChanged();
		}
		// Both the detect-scroll listener and the plain scroll listener are replaced with new
		// instances on every call.
		topic.listView.setOnDetectScrollListener(new TopicDetectScrollListener(topic));
		topic.listView.setOnScrollListener(new TopicScrollListener(topic));
	}

	/**
	 * Clears the in-flight flag and always returns false.
	 */
	static boolean finishLoading(FragmentMyTopic topic) {
		topic.loading = false;
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Requires an arguments bundle; if none was set, getArguments returns null and this line
		// throws NullPointerException.
		fragmentIndex = getArguments().getInt("fragmentIndex");
		ooUserId = getArguments().getString("ooUserId");
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.fragment_listview, null);
			loadMoreView = inflater.inflate(R.layout.layout_load_more, null);
			listView = (ScrollInterfacedListView) rootView.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
			pullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.pulltorefreshview);
			// 不显示上拉加载更多
			pullToRefreshView.setUp(false);
			pullToRefreshView.setOnHeaderRefreshListener(new TopicRefreshListener(this));
			// Only the first creation starts a header refresh; later calls return the cached view
			// without reloading.
			pullToRefreshView.headerRefreshing();
		}
		// The cached view has to leave its old parent before it is returned for reattachment.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes straight into topics, and the topic's id is passed on as topicId.
		TopicVO topicVO = topics.get(position);
		
		Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
		intent.putExtra("topicId", topicVO.getOoTopicId());
		startActivity(intent);
	}
}
