/*
 * Author home screen, built as a ListView. Its header shows the author's profile and subscribe
 * button, and its rows are that author's articles, loaded one page at a time. onCreate reads
 * authorId and starts loadProfessionInfo. The package's listener classes read and write this
 * activity's fields, so pageNo, loading, page, newsList and author are shared with them.
 * initHeaderView must run before showArticleList or showEmptyView, because the empty view and
 * adapter come from it. showArticleList must run before paging, because it installs the scroll
 * listener that reads page.
 */
package com.obdato.mumsay.article;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.adapter.NewsListAdapter;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthorHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {



    TextView titleView;
    /**
     * headerView is rebuilt on each initHeaderView call, and emptyView is looked up inside
     * whichever header is current.
     */
    LinearLayout headerView, footerView, emptyView;

    UserVO user;

    ListView listView;
    PullToRefreshView refreshView;

    /**
     * Holds the rows shown by adapter: page 1 replaces it with the server's list, and later pages
     * are appended.
     */
    List<NewsVO> newsList = new ArrayList<>();
    NewsListAdapter adapter;

    /**
     * pageNo is the page most recently requested, starting at 1; pageSize is sent with each page
     * request.
     */
    int pageNo = 1;
    int pageSize = 20;

    /**
     * Last article page result, null until the first article response arrives; its total page
     * count decides whether more pages are fetched.
     */
    PageVO<NewsVO> page;
    private TextView backView;

    /**
     * True while an article page request is in flight; each request path checks and sets it, so
     * only one runs at a time.
     */
    boolean loading;

    CircularImage userIcon;
    TextView subscribeCountView;
    TextView descView;
    Button subscribeButton;
    private TextView collectView;

    /**
     * authorId comes from the launching intent and defaults to 0; author stays null until the
     * profile loads.
     */
    int authorId;
    AuthorVO author;


    protected final void toggleSubscribe() {
        // Nothing in this method dismisses the dialog; that is left to the request's listeners.
        LoadingDialogHelper.showLoading(this);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmAuthorId", authorId + "");
        // opType asks the server to subscribe ("1") when the author is unknown or not yet
        // subscribed, and to unsubscribe ("0") otherwise; for example, hasSubscribed 0 sends "1".
        if (null == author || 0 == author.getHasSubscribed())
            params.put("opType", "1");
        else
            params.put("opType", "0");

        ApiRequest apiRequest = new ApiRequest("subscribeAuthors.do", params, "prof", new ObjectResponseType(this).getType(), new SubscribeCallback(this), new SubscribeErrorListener(this));
        RequestManager.getInstance().addRequest(apiRequest);
    }

    /**
     * Requests page pageNo of the author's articles, unless a request is already in flight.
     */
    static void requestNewsPage(AuthorHomeActivity activity) {
        // The flag is set before the request is queued, so a second call made before any response
        // sees loading true and sends nothing.
        if (!activity.loading) {
            activity.loading = true;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("mmUserId", activity.user.getMmUserId());
            params.put("mmAuthorId", activity.authorId + "");
            params.put("pageNo", activity.pageNo + "");
            params.put("pageSize", activity.pageSize + "");
            ApiRequest request = new ApiRequest("getProfessionArticles.do", params, "prof", new NewsPageResultType(activity).getType(), new NewsPageResponseListener(activity), new NewsPageErrorListener(activity));
            RequestManager.getInstance().addRequest(request);
        }
    }

    // 刷新订阅
    final void refreshSubscribeButton() {
        // author must be non-null here. Any value other than 1 shows the subscribe state and is
        // stored back as 0, so hasSubscribed 2 becomes 0.
        if (1 == author.getHasSubscribed()) {
            subscribeButton.setText("已订阅");
            subscribeButton.setBackgroundResource(R.drawable.common_btn_gray_selector);
            ColorStateList cls = getResources().getColorStateList(R.color.white);
            subscribeButton.setTextColor(cls);

            author.setHasSubscribed(1);
        } else {
            subscribeButton.setText("订阅");
            subscribeButton.setBackgroundResource(R.drawable.common_btn_white_selector);
            ColorStateList cls = getResources().getColorStateList(
                    R.color.common_color_purple_to_white_selector);
            subscribeButton.setTextColor(cls);
            author.setHasSubscribed(0);
        }
    }

    final void loadProfessionInfo() {
        //请求网络
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mmUserId", user.getMmUserId());
        params.put("mmAuthorId", authorId + "");

        ApiRequest request = new ApiRequest("getProfessionInfo.do", params, "prof", new AuthorResultType(this).getType(), new AuthorResponseListener(this), new AuthorErrorListener(this));
        RequestManager.getInstance().addRequest(request);
    }

    // 无网络或无数据时的提示
    final void showEmptyView(boolean noNetwork) {
        // The empty view's parent gets list-row layout params sized to the screen width and to the
        // screen height less 66dp, so the message fills most of the screen.
        emptyView.setVisibility(View.VISIBLE);
        ((LinearLayout) emptyView.getParent()).setLayoutParams(new AbsListView.LayoutParams(ScreenUtil.getScreenWidth(this),
                ScreenUtil.getScreenHeight(this) - DensityUtil.dip2px(this, 66.0F)));
        // The inflated layout must hold the icon, tip text and button as its first three children,
        // in that order, and each call adds one more copy to emptyView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UserSession.getInstance().getContext()).inflate(R.layout.layout_empty_state, null);
        ImageView icon = (ImageView) layout.getChildAt(0);
        TextView tips = (TextView) layout.getChildAt(1);
        Button button = (Button) layout.getChildAt(2);
        if (noNetwork) {
            icon.setBackgroundResource(R.drawable.icon_no_net);
            tips.setText(getResources().getString(R.string.tips_no_net));
            button.setText("重新加载");
            // In the no-network case the button is wired to start a pull refresh, but it stays
            // hidden in both cases.
            button.setOnClickListener(new RefreshClickListener(this));
            button.setVisibility(View.GONE);
        } else {
            icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_vote));
            tips.setText(getResources().getString(R.string.tips_no_result));
            button.setVisibility(View.GONE);
        }
        emptyView.addView(layout);
    }

    // 重新创建作者信息头部
    final void initHeaderView() {
        // Any existing header is taken to be the old headerView and removed, so repeated calls
        // leave only one header.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headerView);
        }
        headerView = (LinearLayout) View.inflate(this, R.layout.layout_author_head, null);
        listView.setOnItemClickListener(this);
        adapter = new NewsListAdapter(this, newsList);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        subscribeCountView = (TextView) headerView.findViewById(R.id.rss_count_textview);
        descView = (TextView) headerView.findViewById(R.id.author_desc_textview);
        subscribeButton = (Button) headerView.findViewById(R.id.subscibe_btn);
        userIcon = (CircularImage) headerView.findViewById(R.id.user_icon);
        emptyView = (LinearLayout) headerView.findViewById(R.id.empty_view);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        // Without an author only the views are bound; the texts, image and button state are filled
        // in only once the profile has loaded.
        if (author != null) {
            if (!TextUtils.isEmpty(author.getProPic())) {
                RequestManager.loadImage(author.getProPic(), userIcon, R.drawable.default_icon_user,
                        R.drawable.default_icon_user);
            }
            if (!TextUtils.isEmpty(author.getProfessionName())) {
                titleView.setText(author.getProfessionName());
            }
            subscribeCountView.setText("已有" + author.getSubscribeNum() + "人订阅");
            if (!TextUtils.isEmpty(author.getProBrief())) {
                descView.setText(author.getProBrief());
            }
            refreshSubscribeButton();
        }
    }

    // 显示文章列表，首页替换数据，其余页追加
    final void showArticleList() {
        emptyView.setVisibility(View.GONE);
        // With totalPage 3, pageNo 1 shows the footer's first child and "加载中...", while pageNo 3
        // hides that child and shows "没有更多了".
        if (pageNo < page.getTotalPage()) {
            // The footer is added only once and as not selectable, so it is not treated as a
            // clickable row.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
            footerView.getChildAt(0).setVisibility(View.VISIBLE);
            footerView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) footerView.getChildAt(1)).setText("加载中...");
        } else {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
            footerView.getChildAt(0).setVisibility(View.GONE);
            footerView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) footerView.getChildAt(1)).setText("没有更多了");
        }
        // Page 1 replaces both the list and the adapter, which also covers a pull refresh.
        // newsList then refers to the page's own list, and later pages are appended to that list.
        if (pageNo == 1) {
            newsList = page.getList();
            adapter = new NewsListAdapter(this, newsList);
            listView.setAdapter(adapter);
        } else {
            newsList.addAll(page.getList());
            adapter.notifyDataSetChanged();
        }
        // Each call replaces the previous scroll listener; no paging listener exists until the
        // first call.
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onBackPressed() {
        // The author is returned under "authorVO" with result code 11 (null if it never loaded),
        // so the caller can read the current subscription state.
        Intent data = new Intent();
        data.putExtra("authorVO", author);
        setResult(11, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);
        getActionBar().hide();
        user = UserSession.getInstance().getUserVO();
        authorId = getIntent().getIntExtra("authorId", 0);
        // The footer is inflated once here, and every showArticleList call reuses it.
        footerView = (LinearLayout) View.inflate(this, R.layout.layout_load_more, null);
        refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
        //不上拉
        refreshView.setUp(false);
        refreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));

        listView = (ListView) findViewById(R.id.listview);
        backView = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_bar_title);
        collectView = (TextView) findViewById(R.id.collect_btn);

        backView.setOnClickListener(new BackClickListener(this));
        // onCreate requests only the profile; it does not request the article list itself.
        LoadingDialogHelper.showLoading(this);
        loadProfessionInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 头部不是文章
        if (position < 1) {
            return;
        }
        // Position 0 is the header, so position 3 maps to index 2 in newsList.
        NewsVO news = newsList.get(position - 1);
        startMMSchoolArticleDetail(news.getMmArticleId(), news.getMmArticleTitle());
        com.analytics.agent.AnalyticsTracker.onEvent(this, "mmxt_detail", news.getMmArticleId());
    }
}
