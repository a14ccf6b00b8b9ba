/*
 * Shows the paged list of articles under one search label passed in the intent as "searchFlag".
 * onCreate wires up the pull-to-refresh view, the list and the load-more footer, then starts a
 * header refresh. loadArticles posts a page request for the current pageNo, with callback objects
 * that hold the activity. The static helpers read and write the activity's fields directly:
 * showArticles draws a fetched page, showEmptyView swaps in an empty or no-network layout, and
 * resetPageNo and clearLoading adjust the paging state. The loading flag lets loadArticles keep at
 * most one request in flight, and pageNo decides whether a page replaces the list or extends it.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchFlagArticleVO;
import com.obdato.mumsay.entity.SearchFlagVO;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签下的文章列表
 * 
 */
public class SearchFlagArticleListActivity extends BaseActivity  implements AdapterView.OnItemClickListener {

	/**
	 * The label's id is sent with every request and its name becomes the action bar title.
	 */
	SearchFlagVO searchFlag;		//热词
	
	ListView listView;
	List<SearchFlagArticleVO> articles;
	/**
	 * The most recent page returned; showArticles reads its list and total page count.
	 */
	PageVO<SearchFlagArticleVO> page;
	SearchFlagArticleAdapter adapter;
	PullToRefreshView pullToRefreshView;	//刷新
	
	View loadMoreView;
	LinearLayout contentLayout;
	
	/**
	 * Starts at 0; resetPageNo sets it to 1, and showArticles treats 1 as the first page.
	 */
	int pageNo = 0;
	int pageSize = 10;
	boolean loading = false;

	/**
	 * Sets the page back to 1 and returns that value, so the next showArticles builds a new
	 * adapter instead of appending.
	 */
	static int resetPageNo(SearchFlagArticleListActivity activity) {
		activity.pageNo = 1;
		return 1;
	}

	// 无网络或无数据时的空页面
	static void showEmptyView(SearchFlagArticleListActivity activity, boolean noNet) {
		// Hides the list and shows the holder layout; showArticles does the reverse.
		activity.pullToRefreshView.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);
		// Children are read by position, so the empty-state layout must keep icon, tip text and
		// button as its first three children, in that order.
		ImageView icon = (ImageView) layout.getChildAt(0);
		TextView tips = (TextView) layout.getChildAt(1);
		Button reloadButton = (Button) layout.getChildAt(2);
		// Only the no-network case offers a reload button; the no-result case hides it.
		if (noNet) {
			icon.setBackgroundResource(R.drawable.icon_no_net);
			tips.setText(activity.getResources().getString(R.string.tips_no_net));
			reloadButton.setText("\u91cd\u65b0\u52a0\u8f7d");
			reloadButton.setOnClickListener(new SearchFlagArticleReloadListener(activity));
			reloadButton.setVisibility(View.VISIBLE);
		} else {
			icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_no_result));
			tips.setText(activity.getResources().getString(R.string.tips_no_page));
			reloadButton.setVisibility(View.GONE);
		}
		// Replaces any earlier layout, so it never holds more than one empty-state view.
		activity.contentLayout.removeAllViews();
		activity.contentLayout.addView(layout);
	}

	static void loadArticles(SearchFlagArticleListActivity activity) {
		// Calls made while a request is outstanding are dropped, and the flag stays set until
		// clearLoading resets it.
		if (!activity.loading) {
			activity.loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			// Needs a logged-in user in the session, since the id is read without a null check.
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + activity.pageNo);
			params.put("pageSize", "" + activity.pageSize);
			params.put("mmLabelId", activity.searchFlag.getMmLabelId());
			ApiRequest request = new ApiRequest("searchArticleIndex.do", params, "solrSearch",
					new SearchFlagArticleTypeToken(activity).getType(),
					new SearchFlagArticleSuccessCallback(activity),
					new SearchFlagArticleErrorCallback(activity), false);
			RequestManager.getInstance().add(request);
		}
	}

	static void showArticles(SearchFlagArticleListActivity activity) {
		activity.pullToRefreshView.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
		// The footer shows only while more pages remain: with 3 total pages it is added on pages 1
		// and 2 and removed on page 3. The footer-count checks stop it from being added twice or
		// removed when absent.
		if (activity.pageNo < activity.page.getTotalPage()) {
			if (activity.listView.getFooterViewsCount() == 0) {
				// Passing false makes the footer unselectable, so taps on it do not reach
				// onItemClick.
				activity.listView.addFooterView(activity.loadMoreView, null, false);
			}
		} else if (activity.listView.getFooterViewsCount() > 0) {
			activity.listView.removeFooterView(activity.loadMoreView);
		}
		// Page 1 replaces the list and builds a new adapter; any later page is appended and the
		// adapter is notified.
		if (activity.pageNo == 1) {
			activity.articles = activity.page.getList();
			activity.adapter = new SearchFlagArticleAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.articles.addAll(activity.page.getList());
			activity.adapter.notifyDataSetChanged();
		}
		// A new scroll listener is set after every page, replacing the previous one.
		activity.listView.setOnScrollListener(new SearchFlagArticleScrollListener(activity));
	}

	/**
	 * Resets the flag so loadArticles can send again, and always returns false.
	 */
	static boolean clearLoading(SearchFlagArticleListActivity activity) {
		activity.loading = false;
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, because its label name and id are read later without a null
		// check.
		searchFlag = (SearchFlagVO) getIntent().getSerializableExtra("searchFlag");

		setContentView(R.layout.fragment_listview_topic);
		
		initActionBar(searchFlag.getMmLabelName(), true, "", null, null);
		
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		pullToRefreshView.setUp(false);
		pullToRefreshView.setOnHeaderRefreshListener(new ArticleHeaderRefreshListener(this));
		contentLayout = (LinearLayout) findViewById(R.id.fragment_layout);
		
		loadMoreView = View.inflate(this, R.layout.layout_load_more, null);
		listView = (ListView) findViewById(R.id.fragment_listview);
		listView.setOnItemClickListener(this);
		listView.setDivider(null);
		// Runs last, so the list, footer and listeners are all in place before the refresh starts.
		pullToRefreshView.headerRefreshing();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes articles directly; the list has no header views, and its footer
		// cannot be selected.
		SearchFlagArticleVO vo = articles.get(position);
		startMMSchoolArticleDetail(vo.getMmArticleId(), vo.getMmArticleTitle());
	}

}
