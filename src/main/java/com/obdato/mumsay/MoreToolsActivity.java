/*
 * Lists tools or knowledge entries, chosen by the tool_type extra, in a grid inside a
 * pull-to-refresh view, and opens a tapped entry's URL in WebPageActivity. loadTools sends
 * queryUserTypeTools.do with the user id and type, and its reply and errors go to listener
 * objects. updateAdapter shows the grid and creates or refreshes its adapter. showEmptyState hides
 * the grid and shows an empty-state layout, with a retry button for network failures. onItemClick
 * indexes the protected tools list by grid position.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多工具/更多知识列表
 *
 */
public class MoreToolsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * 1 means tools and 2 knowledge; it defaults to 1 and picks the title, the request parameter
     * and the analytics event.
     */
    private int toolType;
    GridView toolGrid;
    LinearLayout emptyView;
    PullToRefreshView refreshView;
    protected List<MmToolVO> tools;
    ToolGridAdapter toolAdapter;

    static void updateAdapter(MoreToolsActivity activity) {
        // A reload after the empty state (重新加载, a pull) brings the grid back.
        activity.refreshView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // The adapter is created on the first load that reaches here and is only notified on later
        // ones.
        if (activity.toolAdapter == null) {
            activity.toolAdapter = new ToolGridAdapter(activity);
            activity.toolGrid.setAdapter(activity.toolAdapter);
        } else {
            activity.toolAdapter.notifyDataSetChanged();
        }
    }

    static void showEmptyState(MoreToolsActivity activity, boolean noNet) {
        activity.refreshView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty_state, null);
        // Children are read by position, so the empty-state layout's first three children must be
        // icon, text and button.
        ImageView emptyIcon = (ImageView) emptyLayout.getChildAt(0);
        TextView emptyText = (TextView) emptyLayout.getChildAt(1);
        Button retryButton = (Button) emptyLayout.getChildAt(2);
        // When noNet is false, the inflated layout's own icon, text and button settings are left
        // as they are.
        if (noNet) {
            emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
            emptyText.setText(activity.getResources().getString(R.string.tips_no_net));
            retryButton.setText("重新加载");
            retryButton.setOnClickListener(new MoreToolsRetryClickListener(activity));
            retryButton.setVisibility(View.VISIBLE);
        }
        // Replaces any earlier layout, so repeated calls do not stack layouts.
        activity.emptyView.removeAllViews();
        activity.emptyView.addView(emptyLayout);
    }

    protected final void loadTools() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Assumes a session user exists; a null UserVO throws here.
        params.put("mmUserId", UserSession.getInstance().getUserVO()
                .getMmUserId());
        params.put("toolType", "" + toolType);
        Type type = new ToolListTypeToken(this).getType();
        ApiRequest req = new ApiRequest("queryUserTypeTools.do",
                params, "newPage", type, new ToolListListener(this),
                new ToolListErrorListener(this));
        // The cache is used unless the device is online over wifi: mobile data or no network gives
        // setUseCache(true), and wifi gives false.
        req.setUseCache(!(AppUtil.isNetworkAvailable(this) && AppUtil
                .getNetworkType(this).equals("wifi")));
        RequestManager.getInstance().add(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tool);
        toolType = getIntent().getIntExtra("tool_type", 1);
        // Any tool_type other than 1 gets the 更多知识 title.
        initActionBar(toolType == 1 ? "更多工具" : "更多知识", true, null, null, null);
        toolGrid = (GridView) findViewById(R.id.gv_moretool);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
        refreshView.setUp(false);
        refreshView
                .setOnHeaderRefreshListener(new MoreToolsRefreshListener(this));
        // Puts the refresh view into its header-refreshing state as soon as the screen opens.
        refreshView.headerRefreshing();
        toolGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position indexes tools directly, so the grid must list items in the same order as tools.
        MmToolVO vo = tools.get(position);
        String url = vo.getToolUrl();
        // Entries with an empty URL do nothing when tapped.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, WebPageActivity.class);
            intent.putExtra("web_url", getBaikeUrl(url));
            if (toolType == 1) {
                AnalyticsTracker.onEvent(this, "txgj_more", vo.getToolName());
            } else if (toolType == 2) {
                AnalyticsTracker.onEvent(this, "yybk_more", vo.getToolName());
                // Only knowledge entries pass searchFlag; tool type 1 logs txgj_more and adds no
                // extra.
                intent.putExtra("searchFlag", "孕育知识");
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
