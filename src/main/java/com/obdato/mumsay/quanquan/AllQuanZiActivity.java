/*
 * Shows a pull-to-refresh list of topics, either every topic or only the user's own, picked by the
 * "QuanZiType" intent extra. Loading goes through a TopicListLoader tied to a LoaderHandler on
 * this activity. showTopics renders each page of results using the shared page field: page 1
 * replaces the list and later pages append to it. Tapping a row opens a detail or vote screen for
 * a result, and a returned result reloads page 1.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.obdato.mumsay.discover.VoteListActivity;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.quanquan.loader.TopicListLoader;
import com.obdato.mumsay.view.PullToRefreshView;

import java.util.List;

/**
 * 所有圈子<br/>
 * 我的圈子 
 */
public class AllQuanZiActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	PullToRefreshView refreshView;
	View loadMoreView;
	ListView listView;
	View contentView;
	private int pageSize = 10;
	int quanZiType,page = 1;
	private LinearLayout emptyContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler must exist before the loader, since the loader is built around it.
		handler = new LoaderHandler(this);
		topicLoader = new TopicListLoader(handler);
		topicLoader.setPageSize(pageSize);
		// 100 = 所有圈子, otherwise 我的圈子
		quanZiType = getIntent().getIntExtra("QuanZiType", 100);
		setContentView(R.layout.fragment_listview_topic);
		refreshView = (PullToRefreshView)findViewById(R.id.pulltorefreshview);
		refreshView.setUp(false);
		emptyContainer = (LinearLayout)findViewById(R.id.fragment_layout);
		loadMoreView = View.inflate(this, R.layout.layout_load_more, null);
		listView = (ListView)findViewById(R.id.fragment_listview);
		listView.setOnItemClickListener(this);
		// The type decides both the action bar title and which header refresh listener handles
		// pull-down.
		if(quanZiType == 100){
			initActionBar("所有圈子",true,"",null,null);
			refreshView.setOnHeaderRefreshListener(new AllQuanZiRefreshListener(this));
		}else{
			initActionBar("我的圈子",true,"",null,null);
			refreshView.setOnHeaderRefreshListener(new AllQuanZiHeaderRefreshListener(this));
		}
		refreshView.headerRefreshing();
	}
	private TopicListAdapter2 adapter;
	private Handler handler;
	List<TopicVO> topics;
	TopicListLoader topicLoader;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Position indexes straight into topics, so it relies on topics being set by showTopics in
		// the same order the adapter shows.
		TopicVO topic = topics.get(position);
		// The unread count is cleared on the local object before the screen opens.
		topic.setNeedReadcount(0);
		Intent intent = new Intent();
		// Type 1 opens the topic detail; any other value opens the vote list.
		if(topic.getOoTopicType() == 1){//普通圈子
			intent = new Intent(this, TopicDetailActivity.class);
		}else{//投票
			intent = new Intent(this, VoteListActivity.class);
		}
		intent.putExtra("topicId", topic.getOoTopicId());
		// Request code 100 is the one onActivityResult checks before reloading.
		startActivityForResult(intent, 100);
	}
	/**
	 * 圈子列表
	 * @param topics
	 */
	protected final void showTopics(List<TopicVO>topics) {
		// An empty first page shows the no-result state, with no retry button.
		if(topics.size() == 0 && page == 1){
			showEmptyState(false);
		}else{
			refreshView.setVisibility(View.VISIBLE);
			emptyContainer.setVisibility(View.GONE);
			// The load-more footer is taken off before the rows change.
			if(listView.getFooterViewsCount() > 0)
				listView.removeFooterView(loadMoreView);
			// Page 1 builds a fresh adapter and replaces the list. Later pages append in place, so
			// ten topics on page 1 plus ten on page 2 give twenty rows.
			if(page == 1){
				adapter = new TopicListAdapter2(this);
				this.topics = topics;
				listView.setAdapter(adapter);
			}else{
				this.topics.addAll(topics);
				adapter.notifyDataSetChanged();
			}
			// A new scroll listener replaces the old one on every render.
			listView.setOnScrollListener(new AllQuanZiScrollListener(this));
		}
	}
	@SuppressWarnings("deprecation")
	void showEmptyState(boolean refreshData) {

		emptyContainer.setVisibility(View.VISIBLE);
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout childContainer = (LinearLayout)inflater.inflate(R.layout.layout_empty_state, null);
		ImageView iconImage = (ImageView)childContainer.getChildAt(0);
		TextView tipsText = (TextView)childContainer.getChildAt(1);
		Button retryBtn = (Button)childContainer.getChildAt(2);
		// True shows the no-network look with a retry button; false shows the no-result look
		// without one.
		if(refreshData){
			iconImage.setBackgroundResource(R.drawable.icon_no_net);
			tipsText.setText(getResources().getString(R.string.tips_no_net));
			retryBtn.setText("重新加载");
			retryBtn.setOnClickListener(new QuanZiRefreshClickListener(this));
			retryBtn.setVisibility(View.VISIBLE);
		}else{
			iconImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_result));
			tipsText.setText(getResources().getString(R.string.tips_no_page));
			retryBtn.setVisibility(View.GONE);
		}
		
		// The empty view replaces any earlier one, so the container holds at most one child.
		emptyContainer.removeAllViews();
		emptyContainer.addView(childContainer);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reload runs only when the opened screen returned data. It resets paging to 1 and loads
		// the list matching quanZiType.
		if(requestCode == 100 && data != null){
			page = 1;
			if(quanZiType == 100){
				topicLoader.loadPreviewPage(page);
			}else{
				topicLoader.loadMyTopicsPage(page);
			}
			// Result 101 tells this activity's own caller that something changed.
			setResult(101, new Intent());
		}
	}
}
