/*
 * Shows one of two search lists, chosen by the "ListType" fragment argument: popular searches
 * fetched from the server, or the search history stored in preferences. HOT requests data once,
 * when the view is first built. HISTORY reloads from preferences on every onResume. refreshList
 * adds a one-time header, plus a clear-history footer for history, and creates or notifies the
 * adapter. An empty list shows either a no-network or no-result layout, or search tips, inside
 * emptyContainer. A tapped row calls the hosting activity's search. That activity must be a
 * SearchFlagActivity.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchItemVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentList extends BaseFragment implements android.widget.AdapterView.OnItemClickListener
{

    private ViewGroup rootView;
    private ListView listView;
    LinearLayout emptyContainer;
    private SearchAdapter adapter;
    int tagIcons[] = {
        R.drawable.tag_01, R.drawable.tag_02, R.drawable.tag_03, R.drawable.tag_04, R.drawable.tag_05, R.drawable.tag_06, R.drawable.tag_07, R.drawable.tag_08, R.drawable.tag_09, R.drawable.tag_10
    };
    /**
     * Null until onResume loads it for the HISTORY type.
     */
    List<String> historyItems;
    /**
     * Indexed by list row minus the single header in onItemClick.
     */
    List<SearchItemVO> hotItems;
    SearchListType listType;
    /**
     * Set while a popular-search request is outstanding and reset by clearLoading, so repeated
     * calls to loadHotSearch in the meantime send nothing.
     */
    boolean loading;

    public FragmentList()
    {
        // Default only: onCreate overwrites it with the "ListType" argument.
        listType = SearchListType.HOT;
    }

    /**
     * The inflated layout must have the image, text and button as children 0, 1 and 2.
     */
    static void showEmptyState(FragmentList list, boolean noNetwork)
    {
        list.emptyContainer.setVisibility(View.VISIBLE);
        LinearLayout linearlayout = (LinearLayout)LayoutInflater.from(list.getActivity()).inflate(R.layout.layout_empty_state, null);
        ImageView imageview = (ImageView)linearlayout.getChildAt(0);
        TextView textview = (TextView)linearlayout.getChildAt(1);
        Button button = (Button)linearlayout.getChildAt(2);
        // No-network shows an icon, a tip, and a visible button with a fixed label that retries
        // through ListRetryListener. Otherwise a no-result icon and tip are shown and the button
        // is hidden.
        if(noNetwork)
        {
            imageview.setBackgroundResource(R.drawable.icon_no_net);
            textview.setText(list.getResources().getString(R.string.tips_no_net));
            button.setText("\u91cd\u65b0\u52a0\u8f7d");
            button.setOnClickListener(new ListRetryListener(list));
            button.setVisibility(View.VISIBLE);
        } else
        {
            imageview.setBackgroundDrawable(list.getResources().getDrawable(R.drawable.icon_no_result));
            textview.setText(list.getResources().getString(R.string.tips_no_page));
            button.setVisibility(View.GONE);
        }
        // This container is shared with showSearchTips, which only the history list calls; here
        // the new layout replaces an earlier one.
        list.emptyContainer.removeAllViews();
        list.emptyContainer.addView(linearlayout);
    }

    /**
     * Skips the call while a request is pending. Otherwise it shows the loading dialog and hides
     * any empty view. It then queues "getHotSearch.do" with the user id, and the result type comes
     * from SearchResultTypeToken2. The LinkedHashMap keeps parameters in insertion order.
     */
    final void loadHotSearch()
    {
        if(!loading)
        {
            loading = true;
            LoadingDialogHelper.showLoading(getActivity());
            emptyContainer.setVisibility(View.GONE);
            Map map = new LinkedHashMap();
            map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            ApiRequest apirequest = new ApiRequest("getHotSearch.do", map, "labelSearch", (new SearchResultTypeToken2(this)).getType(), new SearchResponseListener(this), new SearchErrorListener(this), false);
            RequestManager.getInstance().addRequest(apirequest);
        }
    }

    /**
     * Always returns false, whatever the previous state.
     */
    static boolean clearLoading(FragmentList list)
    {
        list.loading = false;
        return false;
    }

    /**
     * The tips layout is added only when the container has no children. Repeated calls therefore
     * never stack tips, and a layout already attached there stays in place.
     */
    private void showSearchTips()
    {
        emptyContainer.setVisibility(View.VISIBLE);
        LinearLayout linearlayout = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_tips, null);
        if(emptyContainer.getChildCount() == 0)
            emptyContainer.addView(linearlayout);
    }

    /**
     * Hides any empty view, then builds the list chrome once. The header is added only if none
     * exists and reads according to listType. The footer is added only for a non-empty history
     * list. The first call creates and sets the adapter, and later calls just notify it.
     */
    protected final void refreshList()
    {
        emptyContainer.setVisibility(View.GONE);
        if(listView.getHeaderViewsCount() == 0)
        {
            TextView textview1 = new TextView(getActivity());
            // The header row is 41 dp tall and fills the width.
            android.widget.AbsListView.LayoutParams layoutparams1 = new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 41F));
            textview1.setLayoutParams(layoutparams1);
            textview1.setGravity(Gravity.CENTER_VERTICAL);
            String s;
            if(listType == SearchListType.HOT)
                s = "\u5927\u5BB6\u90FD\u5728\u641C";
            else
                s = "\u641C\u7D22\u5386\u53F2";
            textview1.setText(s);
            textview1.setTextSize(14F);
            textview1.setTextColor(-10066330);
            listView.addHeaderView(textview1);
        }
        if(listView.getFooterViewsCount() == 0 && listType == SearchListType.HISTORY && historyItems != null && historyItems.size() != 0)
        {
            TextView textview = new TextView(getActivity());
            android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 41F));
            textview.setLayoutParams(layoutparams);
            textview.setGravity(Gravity.CENTER);
            textview.setText("\u6E05\u7A7A\u8BB0\u5F55");
            textview.setTextSize(14F);
            textview.setTextColor(-10066330);
            listView.addFooterView(textview);
        }
        if(adapter == null)
        {
            adapter = new SearchAdapter(this);
            listView.setAdapter(adapter);
            return;
        } else
        {
            adapter.notifyDataSetChanged();
            return;
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The argument must be present and a SearchListType, or listType ends up null and the
        // switch in onCreateView fails.
        listType = (SearchListType)getArguments().getSerializable("ListType");
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view tree is built once and kept in rootView. A recreated view reuses it, so the
        // popular searches are requested only on the first build.
        if(rootView == null)
        {
            rootView = (ViewGroup)View.inflate(getActivity(), R.layout.fragment_list, null);
            listView = (ListView)rootView.findViewById(R.id.lv_list);
            listView.setDivider(null);
            listView.setOnItemClickListener(this);
            emptyContainer = (LinearLayout)rootView.findViewById(R.id.fragment_layout);
            switch(listType)
            {
            case HISTORY: 
            default:
                break;

            case HOT: 
                loadHotSearch();
                break;
            }
        }
        // The cached root may still be attached to its previous container, and a view can have
        // only one parent, so it is detached before being returned.
        ViewGroup viewgroup2 = (ViewGroup)rootView.getParent();
        if(viewgroup2 != null)
            viewgroup2.removeView(rootView);
        return rootView;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(i < listView.getHeaderViewsCount())
            return;
        switch(listType)
        {
        // Row 0 is the single header, so row i maps to item i - 1. Row 3, for example, searches
        // hotItems.get(2).
        case HOT:
            ((SearchFlagActivity)getActivity()).search(hotItems.get(i - 1).getMmLabelName());
            break;

        // With three history items the rows are header 0, items 1–3 and footer 4, so row 4 clears
        // the history and row 2 searches historyItems.get(1).
        case HISTORY:
            // The footer row after the history items clears the history
            if(i == historyItems.size() + 1)
            {
                // The stored history string is emptied before the in-memory list, adapter and
                // footer are cleared. The tips then fill the emptied screen.
                PrefsHelper.putStringPref(getActivity(), "SearchStrHistory", "");
                historyItems.clear();
                adapter.notifyDataSetChanged();
                listView.removeFooterView(view);
                showSearchTips();
            } else
            {
                ((SearchFlagActivity)getActivity()).search(historyItems.get(i - 1));
            }
            break;

        default:
            break;
        }
    }

    public void onResume()
    {
        super.onResume();
        switch(listType)
        {
        case HISTORY:
            // Reloaded on every resume so searches made while the fragment was hidden are listed.
            // An empty result shows the tips instead of the list.
            historyItems = PrefsHelper.getSearchHistory(getActivity());
            if(historyItems.size() == 0)
                showSearchTips();
            else
                refreshList();
            break;
        }
    }



}
