/*
 * Runs a keyword search and shows the results in a list with sticky group headers, starting from
 * the keyword and type passed in the intent. A custom action bar holds the search box and button.
 * Pressing the button resets to page 1, runs search and records the keyword. search posts the
 * request with callbacks that keep the activity, and the static helpers showResults and
 * showNetworkError update its fields and views. Tapping a result opens a detail screen chosen by
 * the result's type and puts that result at the front of a JSON history stored in preferences,
 * which is trimmed when it grows past ten entries.
 */
package com.obdato.mumsay;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 搜索结果
 * 
 */
public class SearchResultActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ClearEditText searchEdit;
	private Button backButton;
	private Button clearButton;
	private TextView searchButton;
	StickyListHeadersListView listView;
	LinearLayout emptyView;
	View loadMoreView;

	/**
	 * The last page fetched; showResults reads its list, its total page count and, on page 1, its
	 * key list.
	 */
	PageVO<SearchVO> page;
	SearchResultAdapter adapter;
	/**
	 * Holds the results being shown; showResults replaces it with the page's list on page 1.
	 */
	List<SearchVO> results = new ArrayList<SearchVO>();

	/**
	 * Starts at 1, so the first search from onCreate is treated as a first page.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	boolean loading;
	String keyword;
	/**
	 * Read from the intent with a default of 0 and sent again with every search.
	 */
	int searchType;
	/**
	 * Handed to the adapter when the first page is shown.
	 */
	int displayMode = 1;

	static void showResults(SearchResultActivity activity) {
		// The load-more footer stays only while pages remain: with 4 total pages it is present for
		// pages 1 to 3 and removed on page 4.
		if (activity.pageNo < activity.page.getTotalPage()) {
			if (activity.listView.getFooterViewsCount() == 0) {
				activity.listView.addFooterView(activity.loadMoreView);
			}
		} else if (activity.listView.getFooterViewsCount() > 0) {
			activity.listView.removeFooterView(activity.loadMoreView);
		}
		// The first page builds a new adapter with the page's key list; later pages append to the
		// existing list.
		if (activity.pageNo == 1) {
			activity.results = activity.page.getList();
			activity.adapter = new SearchResultAdapter(activity.getApplicationContext(),
					activity.results, activity.displayMode, activity.page.getKeyList());
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.results.addAll(activity.page.getList());
			// 按类型重新设置分组头
			for (SearchVO vo : activity.results) {
				if ("NEWS".equals(vo.getType())) {
					vo.setHeadId(2L);
					continue;
				}
				if ("EAT".equals(vo.getType())) {
					vo.setHeadId(1L);
					continue;
				}
				vo.setHeadId(3L);
			}
			activity.adapter.notifyDataSetChanged();
		}
		// Shows the list and hides the empty view, undoing showNetworkError.
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// A fresh load-more listener replaces the previous one after each page.
		activity.listView.setOnScrollListener(new SearchResultLoadMoreListener(activity));
	}

	/**
	 * Sets loading and shows the loading dialog before posting. The caller must set pageNo first,
	 * to 1 for a new search, since it is sent as is.
	 */
	final void search(String key,int type) {
		loading = true;
		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO()
				.getMmUserId());
		params.put("key", key);
		params.put("type", String.valueOf(type));
		params.put("pageNo", pageNo + "");
		params.put("pageSize", pageSize + "");

		ApiRequest request = new ApiRequest("searchIndex.do", params,
				"solrSearch",
				new SearchResultTypeToken(this).getType(),
				new SearchResultSuccessCallback(this),
				new SearchResultErrorCallback(this));
		Log.e("TAG",request.getUrl());
		RequestManager.getInstance().add(request);
	}

	/**
	 * Resets the flag and always returns false.
	 */
	static boolean clearLoading(SearchResultActivity activity) {
		activity.loading = false;
		return false;
	}

	// 无网络时的空页面
	static void showNetworkError(SearchResultActivity activity) {
		// Only the empty view is made visible; the list's visibility is left unchanged.
		activity.emptyView.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);
		ImageView icon = (ImageView) layout.getChildAt(0);
		TextView tips = (TextView) layout.getChildAt(1);
		Button reloadButton = (Button) layout.getChildAt(2);
		icon.setBackgroundResource(R.drawable.icon_no_net);
		tips.setText(activity.getResources().getString(R.string.tips_no_net));
		reloadButton.setText("\u91cd\u65b0\u52a0\u8f7d");
		reloadButton.setOnClickListener(new SearchResultReloadListener(activity));
		reloadButton.setVisibility(View.VISIBLE);
		// A layout is added only when the empty view has none, so repeated errors keep the first
		// layout and the newly built one is dropped.
		if (activity.emptyView.getChildCount() == 0) {
			activity.emptyView.addView(layout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_back:
			finish();
			break;

		case R.id.search_center:
			Editable editable = searchEdit.getText();

			// Blank or whitespace-only input is ignored, and no search or history entry is made.
			if (editable != null && !TextUtils.isEmpty(editable.toString().trim())) {
				// Back to page 1, so showResults replaces the current results instead of
				// appending.
				pageNo = 1;
				keyword = editable.toString().trim();
				search(keyword,searchType);
				PrefsHelper.addSearchHistory(this, editable.toString().trim());
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// The intent's keyword and type seed both the search box and the first search.
		keyword = getIntent().getStringExtra("searchKey");
		searchType = getIntent().getIntExtra("searchType", 0);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);

		View mActionBarView = LayoutInflater.from(this).inflate(
				R.layout.actionbar_search_v1, null);

		backButton = (Button) mActionBarView.findViewById(R.id.actionbar_back);
		backButton.setOnClickListener(this);
		searchEdit = (ClearEditText) mActionBarView
				.findViewById(R.id.search_edittext);
		searchButton = (TextView) mActionBarView
				.findViewById(R.id.search_center);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.setText(keyword);
		searchButton.setOnClickListener(this);
		actionBar.setCustomView(mActionBarView, new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER));

		loadMoreView = LayoutInflater.from(this).inflate(
				R.layout.layout_load_more, null);
		clearButton = (Button) findViewById(R.id.clear_btn);
		clearButton.setOnClickListener(this);
		// The clear button gets a listener but starts hidden.
		clearButton.setVisibility(View.GONE);

		listView = (StickyListHeadersListView) findViewById(R.id.head_listview);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		listView.setOnItemClickListener(this);

		
		searchEdit.addTextChangedListener(new SearchResultTextWatcher(this));
		// Searches right away with the intent keyword, using the initial page 1.
		search(keyword,searchType);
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
		// The position indexes results directly, so it must line up with the adapter's items.
		SearchVO vo = results.get(position);
		if ("SICK".equals(vo.getType())) {
			startYYBJDetail(vo.getId(), vo.getNewsTitle());
		} else if ("EAT".equals(vo.getType())) {
			startNBNCDetail(vo.getId(), vo.getNewsTitle());
		} else {
			startMMSchoolArticleDetail(vo.getId(), vo.getNewsTitle());
		}

		// The stored keyword is the box's current text, which can differ from the keyword last
		// searched if the box was edited.
		vo.setKeyWord(searchEdit.getText().toString().trim());
		List<SearchVO> history = new ArrayList<SearchVO>();
		String data = PrefsHelper.getStringPref(getApplicationContext(),
				"searchHistory");
		// A missing or empty preference leaves the history as an empty list.
		if (!TextUtils.isEmpty(data)) {
			history = new Gson().fromJson(data, new SearchVOListToken(this)
					.getType());
		}
		// Removes the first older entry with the same keyword; the break leaves the for-each loop
		// right after the removal, before its iterator can reject the changed list.
		for (SearchVO vo2 : history) {
			if (vo.getKeyWord().equals(vo2.getKeyWord())) {
				history.remove(vo2);
				break;
			}
		}
		// The newest entry goes first.
		history.add(0, vo);

		// Drops one entry from the end: 10 stored entries plus a new keyword make 11, and the
		// oldest is removed.
		if (history.size() > 10) {
			history.remove(history.size() - 1);
		}
		Gson gson = new Gson();
		PrefsHelper.putStringPref(getApplicationContext(), "searchHistory",
				gson.toJson(history));
	}
}
