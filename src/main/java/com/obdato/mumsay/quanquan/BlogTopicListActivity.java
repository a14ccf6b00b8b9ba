/*
 * Lets the user pick a topic for a post. It requests topic pages of type 1, ten per page, shows
 * them in a list, and returns the tapped TopicVO as the topicVO extra with RESULT_OK, which
 * BlogLaunchActivity reads for request code 1. loadTopics is guarded by the loading flag, which
 * only resetLoading clears; responses go to BlogTopicListCallback and failures to
 * BlogTopicListErrorListener. showTopics and showEmptyState switch between the list and the empty
 * layout, and showTopics also manages the load-more footer and appends pages.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlogTopicListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    PullToRefreshView refreshView;
    ListView listView;
    View footerView;
    LinearLayout emptyLayout;

    /**
     * The most recently received page; showTopics reads its total page count and its list.
     */
    PageVO<TopicVO> topicPage;
    TopicListAdapter topicAdapter;

    /*** 请求加载 */
    boolean loading;
    /*** 当前页 */
    int pageNo = 1;
    /*** 每页条数 */
    private int pageSize = 10;

    List<TopicVO> topics = new ArrayList<>();

    /**
     * Does nothing while a request is pending; the current user id, topic type 1, pageNo and
     * pageSize are sent as strings.
     */
    final void loadTopics() {
        if (!loading) {
            loading = true;

            Map<String, String> params = new LinkedHashMap<>();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            params.put("ooTopicType", "1");
            params.put("pageNo", pageNo + "");
            params.put("pageSize", pageSize + "");
            ApiRequest request = new ApiRequest("listTopics.do", params, "topic"
                    , new BlogTopicListPageType(this).getType()
                    , new BlogTopicListCallback(this)
                    , new BlogTopicListErrorListener(this), false);
            RequestManager.getInstance().addRequest(request);

        }
    }

    /*** 显示空状态，无网络时提供重新加载按钮 */
    static void showEmptyState(BlogTopicListActivity activity, boolean noNet) {
        // The empty layout's first three children are taken as icon, tip text and reload button,
        // so that layout must keep this order. Only the no-network case sets the icon, the text
        // and a visible reload button; otherwise the layout is shown as inflated.
        activity.refreshView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);
        ImageView iconView = (ImageView) layout.getChildAt(0);
        TextView tipsView = (TextView) layout.getChildAt(1);
        Button reloadButton = (Button) layout.getChildAt(2);
        if (noNet) {
            iconView.setBackgroundResource(R.drawable.icon_no_net);
            tipsView.setText(activity.getResources().getString(R.string.tips_no_net));
            reloadButton.setText("重新加载");
            reloadButton.setOnClickListener(new BlogTopicListReloadListener(activity));
            reloadButton.setVisibility(View.VISIBLE);
        }
        // The newly configured layout replaces any earlier one.
        activity.emptyLayout.removeAllViews();
        activity.emptyLayout.addView(layout);
    }

    /*** 显示话题列表 */
    static void showTopics(BlogTopicListActivity activity) {
        activity.refreshView.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        // Example: pageNo 1 of 3 adds the footer once, and on page 3 the footer is removed. It is
        // added as not selectable.
        if (activity.pageNo < activity.topicPage.getTotalPage()) {
            if (activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.footerView, null, false);
            }
        } else if (activity.listView.getFooterViewsCount() > 0) {
            activity.listView.removeFooterView(activity.footerView);
        }
        // Page 1 adopts the received list and builds a new adapter; later pages append to that
        // same list and notify the existing adapter.
        if (activity.pageNo == 1) {
            activity.topics = activity.topicPage.getList();
            activity.topicAdapter = new TopicListAdapter(activity, (byte) 0);
            activity.listView.setAdapter(activity.topicAdapter);
        } else {
            activity.topics.addAll(activity.topicPage.getList());
            activity.topicAdapter.notifyDataSetChanged();
        }
        // A new scroll listener is installed on every call.
        activity.listView.setOnScrollListener(new BlogTopicListScrollListener(activity));
    }

    /*** 重置加载状态 */
    static boolean resetLoading(BlogTopicListActivity activity) {
        // Always returns false after clearing the guard.
        activity.loading = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        // 设置标题栏
        initActionBar("选择话题", "", null, null);
        // 获取布局对象
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_load_more, null);
        listView = (ListView) findViewById(R.id.fragment_listview);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
        emptyLayout = (LinearLayout) findViewById(R.id.fragment_layout);
        // 不允许刷新
        refreshView.setUp(false);
        refreshView.setDown(false);
        // 显示加载进度条
        LoadingDialogHelper.showLoading(this);
        // 加载话题
        loadTopics();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // No header view is added to this list, so position indexes topics directly.
        TopicVO topic = topics.get(position);

        Intent intent = new Intent();
        intent.putExtra("topicVO", topic);
        setResult(RESULT_OK, intent);
        finish();
    }

}
