/*
 * Shows a paged list of authors in a pull-to-refresh ListView, or an empty-state panel in its
 * place. The subscribe type comes from the fragment's arguments at creation, and the view is built
 * once and kept in rootView. Loads go out as ApiRequest objects queued on the shared
 * RequestManager. This fragment is handed to the response, error, refresh and scroll listeners,
 * which sit in the same package and so can reach its package-visible fields such as pageNo,
 * pageData, authors and loading. showExpertList needs pageData set for the current pageNo before
 * it runs.
 */
package com.obdato.mumsay.fragment;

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

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.analytics.agent.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentExpertSubscibe extends BaseFragment implements AdapterView.OnItemClickListener {
    List<AuthorVO> authors;
    /**
     * 1-based page index sent to the server; showExpertList treats 1 as a fresh list and any
     * larger value as a page to append.
     */
    int pageNo = 1;
    private int pageSize = 10;
    int subscribeType;
    ExpertAdapter adapter;
    PageVO<AuthorVO> pageData;
    PullToRefreshView pullToRefreshView;
    LinearLayout emptyStateLayout;
    private RelativeLayout rootView;
    ListView listView;
    LinearLayout loadMoreView;
    /**
     * Guards loadSubscribedPersons against overlapping requests; in this class only that method
     * checks or sets it.
     */
    boolean loading;
    /**
     * Requires arguments holding an Integer under "Subscibe_type". Missing arguments or a missing
     * key throw NullPointerException, the latter when the null result is unboxed, and a
     * non-Integer value throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArgument = getArguments();
        subscribeType = (Integer) mArgument.get("Subscibe_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the view only once; later calls reuse it, so the list, adapter and listeners
        // carry over when the framework asks for the view again.
        if (rootView == null) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_listview_topic, null);
            pullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.pulltorefreshview);
            pullToRefreshView.setUp(false);
            pullToRefreshView.setOnHeaderRefreshListener(new ExpertRefreshListener(this));
            emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
            loadMoreView = (LinearLayout) inflater.inflate(R.layout.layout_load_more, null);
            listView = (ListView) rootView.findViewById(R.id.fragment_listview);
            listView.setOnItemClickListener(this);
            listView.setDivider(null);
            // Runs only on the first build, so coming back to the cached view does not start a
            // second refresh.
            pullToRefreshView.headerRefreshing();
        }

        // An Android view can have only one parent; detaching the cached root from its old
        // container lets the framework attach it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    protected final void loadSubscribedPersons() {
        // A call while loading is true sends nothing. pageNo and pageSize are read at send time,
        // so set pageNo before calling.
        if (!loading) {
            loading = true;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            params.put("pageNo", "" + this.pageNo);
            params.put("pageSize", "" + this.pageSize);

            // The subscribed and recommended loads use different endpoints, type tokens and
            // listener classes, so their responses are parsed and handled separately.
            ApiRequest request = new ApiRequest("querySubscribePersons.do", params, "prof", new ExpertListType(this).getType(), new ExpertListRefreshResponseListener(this), new ExpertListRefreshErrorListener(this));
            RequestManager.getInstance().add(request);
            AnalyticsTracker.onEvent(getActivity(), "my_dy_buttonwddy");
        }
    }

    protected final void loadRecommendedPersons() {
        // Unlike loadSubscribedPersons, this method does not check or set loading, so each call
        // sends a request.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("pageNo", "" + this.pageNo);
        params.put("pageSize", "" + this.pageSize);

        ApiRequest request = new ApiRequest("queryRecommendPersons.do", params, "prof", new ExpertPageType(this).getType(), new ExpertListResponseListener(this), new ExpertListErrorListener(this));
        RequestManager.getInstance().add(request);
        AnalyticsTracker.onEvent(getActivity(), "my_dy_buttontjdy");
    }

    // Shows either the no-network state with a reload button or the no-recommendation state.
    void showEmptyState(boolean noNetwork) {
        // Hides the list and shows a freshly inflated panel; the panel layout's first three
        // children must be an ImageView, a TextView and a Button in that order, or the casts throw
        // ClassCastException.
        pullToRefreshView.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_empty_state, null);
        ImageView iconView = (ImageView) layout.getChildAt(0);
        TextView tipView = (TextView) layout.getChildAt(1);
        Button actionButton = (Button) layout.getChildAt(2);
        if (noNetwork) {
            iconView.setBackgroundResource(R.drawable.icon_no_net);
            tipView.setText(getResources().getString(R.string.tips_no_net));
            actionButton.setText("重新加载");
            actionButton.setOnClickListener(new ReloadClickListener(this));
            actionButton.setVisibility(View.VISIBLE);
        } else {
            iconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_vote));
            tipView.setText(getResources().getString(R.string.tips_no_tuijian));
            actionButton.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated calls from stacking one panel on top of another.
        emptyStateLayout.removeAllViews();
        emptyStateLayout.addView(layout);
    }

    void showExpertList() {
        LoadingDialogHelper.dismissLoading();
        pullToRefreshView.setVisibility(View.VISIBLE);
        emptyStateLayout.setVisibility(View.GONE);
        // Example: with getTotalPage() of 3, pages 1 and 2 show the spinner and 加载中..., while page
        // 3 hides child 0 and shows 没有更多了.
        if (pageNo < pageData.getTotalPage()) {
            // The footer is added at most once, and as not selectable, so it never takes an item
            // click.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
            loadMoreView.getChildAt(0).setVisibility(View.VISIBLE);
            loadMoreView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) loadMoreView.getChildAt(1)).setText("加载中...");
        } else {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
            loadMoreView.getChildAt(0).setVisibility(View.GONE);
            loadMoreView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) loadMoreView.getChildAt(1)).setText("没有更多了");
        }
        // Page 1 replaces the list and builds a new adapter over it. Later pages append to the
        // same list and only notify, which needs authors and adapter from an earlier page-1 call.
        if (pageNo == 1) {
            authors = pageData.getList();
            adapter = new ExpertAdapter(this);
            listView.setAdapter(adapter);
        } else {
            authors.addAll(pageData.getList());
            adapter.notifyDataSetChanged();
        }
        // Each call sets a new scroll listener, replacing the previous one.
        listView.setOnScrollListener(new ExpertListScrollListener(this));
    }

    /**
     * Uses the same three-child panel layout as showEmptyState, and clears the container for the
     * same reason.
     */
    void showNoSubscriptionState() {
        pullToRefreshView.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_empty_state, null);
        ImageView iconView = (ImageView) layout.getChildAt(0);
        TextView tipView = (TextView) layout.getChildAt(1);
        Button actionButton = (Button) layout.getChildAt(2);
        iconView.setBackgroundResource(R.drawable.icon_no_vote);
        tipView.setText(getResources().getString(R.string.tips_no_subscibe));
        actionButton.setText("去订阅");
        actionButton.setOnClickListener(new GoSubscribeClickListener(this));
        actionButton.setVisibility(View.VISIBLE);
        emptyStateLayout.removeAllViews();
        emptyStateLayout.addView(layout);
    }

    /**
     * No header view is added to the ListView here, so position maps straight to an index in
     * authors, and the non-selectable footer never reaches this method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) getActivity()).startAuthorHome(authors.get(position).getId());
    }
}
