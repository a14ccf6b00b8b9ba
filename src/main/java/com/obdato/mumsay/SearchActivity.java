/*
 * Runs a keyword search over several result types and shows the rows in a sticky-header list.
 * search resets the paging state, cancels pending work on the shared Handler, sends type 3 at once
 * and posts tasks for types 1, 2 and 4 at 100, 200 and 300 ms, then saves the keyword to history.
 * requestSearch builds one request per type, whose success and error callbacks receive this
 * activity and the type; showNoNetView fills the empty view with a reload prompt. A row click
 * opens either a single-type result list or a detail screen, and a keyword sent back from the list
 * is put into the search box.
 */
package com.obdato.mumsay;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    StickyListHeadersListView resultListView;
    LinearLayout emptyView;
    String keyword;
    /**
     * One handler for all delayed search tasks, so a new search or onDestroy can cancel every
     * pending one with a single call.
     */
    private final Handler mHandler = new Handler();

    /**
     * 关键字
     *
     * @param str 关键字
     */
    final void search(String str) {
        // The keyword is stored so a "more" row can pass it on in onItemClick.
        keyword = str;
        resultOffset = 0;
        // Setting 2 takes rows out of suggestion mode, so clicks open results rather than fill the
        // box.
        searchType = 2;
        mHandler.removeCallbacksAndMessages(null);
        // An empty keyword still resets state and cancels pending tasks, but sends nothing and
        // saves no history.
        if (!TextUtils.isEmpty(str)) {

            // Type 3 goes out immediately; the other types follow in steps 100 ms apart.
            requestSearch(str, 3);
            // One shared Handler; posts from an earlier search are removed above, so quick
            // repeated searches do not overlap.
            Runnable runnable1 = new SearchTaskType1(this, str);
            mHandler.postDelayed(runnable1, 100);

            Runnable runnable2 = new SearchTaskType2(this, str);
            mHandler.postDelayed(runnable2, 200);

            Runnable runnable4 = new SearchTaskType4(this, str);
            mHandler.postDelayed(runnable4, 300);
            PrefsHelper.addSearchHistory(this, str);
        }
    }

    /**
     * Reset to 0 by each search and each non-suggestion row click.
     */
    int resultOffset;
    private Button backButton;
    private ClearEditText searchEditText;
    private TextView searchButton;
    /**
     * Every request asks for page 1 with 5 rows per type; this class never changes either value.
     */
    private int pageNo = 1;
    private int pageSize = 5;
    /**
     * 0 makes a row click copy its keyword into the box, 1 is set when a "more" list is opened,
     * and 2 after a search.
     */
    int searchType;
    SearchResultAdapter resultAdapter;
    /**
     * Static and shared; onItemClick reads it by list position, so its order must match the
     * adapter's rows.
     */
    public static List<SearchVO> searchResults = new ArrayList<SearchVO>();

    /**
     * @param searchKey 搜索关键字
     * @param type      搜索类型
     */
    final void requestSearch(String searchKey, int type) {
        // Each request shows the loading dialog, so one search shows it four times.
        LoadingDialogHelper.showLoading(this);

        // LinkedHashMap keeps the parameters in insertion order when they are sent.
        Map<String, String> param = new LinkedHashMap<String, String>();
        // Requires a logged-in user, since the user ID is read from the session without a null
        // check.
        param.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        param.put("key", searchKey);
        param.put("type", String.valueOf(type));
        param.put("pageNo", "" + pageNo);
        param.put("pageSize", "" + pageSize);
        // The type is passed to the success callback so each response can be matched to its
        // section.
        ApiRequest request = new ApiRequest("searchIndex.do", param, "solrSearch",
                new SearchTypeToken(this).getType(),
                new SearchSuccessCallback(this, type), new SearchErrorCallback(this));
        RequestManager.getInstance().addRequest(request);
    }

    // 无网络时显示空页面和重新加载按钮
    static void showNoNetView(SearchActivity activity) {
        activity.emptyView.setVisibility(View.VISIBLE);
        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);
        ImageView emptyImage = (ImageView) emptyLayout.getChildAt(0);
        TextView emptyText = (TextView) emptyLayout.getChildAt(1);
        Button reloadButton = (Button) emptyLayout.getChildAt(2);
        emptyImage.setBackgroundResource(R.drawable.icon_no_net);
        emptyText.setText(activity.getResources().getString(R.string.tips_no_net));
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new ReloadClickListener(activity));
        reloadButton.setVisibility(View.VISIBLE);
        // The layout is added only when the empty view has no child, so repeated calls keep the
        // first one and its reload button.
        if (activity.emptyView.getChildCount() == 0) {
            activity.emptyView.addView(emptyLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the "more" list started from onItemClick; a returned "searchKey1"
        // replaces the box text.
        if (requestCode == 1 && data != null) {
            String key = data.getStringExtra("searchKey1");
            searchEditText.setText(key);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.search_center:
                //  搜索结果跳转
                String curSearchKey = searchEditText.getEditableText().toString().trim();
                search(curSearchKey);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("searchKey");
        setContentView(R.layout.activity_search);
        // 自定义ActionBar、去掉标题
        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View barLayout = LayoutInflater.from(this).inflate(R.layout.actionbar_search_v1, null);
        backButton = (Button) barLayout.findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(this);
        searchEditText = (ClearEditText) barLayout.findViewById(R.id.search_edittext);
        searchButton = (TextView) barLayout.findViewById(R.id.search_center);
        searchEditText.setFocusableInTouchMode(true);
        searchButton.setOnClickListener(this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        actionBar.setCustomView(barLayout, layoutParams);
        resultListView = (StickyListHeadersListView) findViewById(R.id.head_listview);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        resultListView.setOnItemClickListener(this);
        String sKey = getIntent().getStringExtra("searchKey");
        searchEditText.setText(sKey);
        // The incoming "searchKey" must be non-null because its length puts the cursor at the end.
        searchEditText.setSelection(sKey.length());
        searchEditText.clearFocus();
        // The watcher is added after the initial text is set, so that setText does not reach it.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // The first search runs at once with the keyword from the intent.
        search(keyword);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 当页面由invisible变为visible的时候，系统会调用onResume函数。
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed search tasks so none of them runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchVO searchVO = searchResults.get(position);
        // In suggestion mode a click only fills the box with the row's keyword, cursor at the end,
        // and searches nothing.
        if (searchType == 0) {
            searchEditText.setText(searchVO.getKeyWord());
            searchEditText.setSelection(searchVO.getKeyWord().length());
            return;
        }
        resultOffset = 0;
        // "More" rows are recognised by their title prefix; the suffix picks the type (食物 → 1, 文章
        // → 2, 能不能做 → 4, anything else → 3), and the current keyword, not the row text, is
        // passed on.
        if (searchVO.getNewsTitle().startsWith("查看更多相关")) {
            searchType = 1;
            Intent intent = new Intent(this, SearchResultActivity.class);
            if (searchVO.getNewsTitle().endsWith("食物")) {
                intent.putExtra("searchType", 1);
            } else if (searchVO.getNewsTitle().endsWith("文章")) {
                intent.putExtra("searchType", 2);
            } else if (searchVO.getNewsTitle().endsWith("能不能做")) {
                intent.putExtra("searchType", 4);
            } else {
                intent.putExtra("searchType", 3);
            }
            // The "more" list gets the last searched keyword rather than the current box text.
            intent.putExtra("searchKey", keyword);
            // Started with code 1 so onActivityResult can take a keyword back.
            startActivityForResult(intent, 1);
            return;
        }
        UserSession.getInstance().getUserVO();
        // "SICK" rows open one detail screen and "EAT" rows another; every other type opens an
        // article.
        if ("SICK".equals(searchVO.getType())) {
            startYYBJDetail(searchVO.getId(), searchVO.getNewsTitle());
        } else if ("EAT".equals(searchVO.getType())) {
            startNBNCDetail(searchVO.getId(), searchVO.getNewsTitle());
        } else {
            //去文章详情页
            startMMSchoolArticleDetail(searchVO.getId(), searchVO.getNewsTitle());
        }
    }
}
