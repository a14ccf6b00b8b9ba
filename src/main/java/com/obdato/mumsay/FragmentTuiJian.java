/*
 * Shows recommended labels as titled groups, each a grid, inside a scrolling vertical container,
 * or an empty-state layout when nothing can be shown. onCreateView builds the view tree once and
 * starts loadRecommendLabels. That method sends a getRecommendLabel.do request with the current
 * user's id and type, and hands the reply to separate response and error listener objects. The
 * static helpers addLabelGroups, showEmptyState and resetLoading take the fragment as an argument
 * and work on its package-visible fields flagContainer, emptyContainer and loading. The loading
 * flag stays set from the moment a request is sent until resetLoading clears it.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 推荐标签页
 *
 */
public class FragmentTuiJian extends BaseFragment {

    /**
     * Built once in onCreateView and kept for the fragment's lifetime, so later onCreateView calls
     * reuse the same views instead of rebuilding them and reloading.
     */
    private ViewGroup rootView;
    LinearLayout flagContainer;//标签容器
    LinearLayout emptyContainer;
    /**
     * Guard against overlapping requests: true from the start of loadRecommendLabels until
     * resetLoading sets it back to false.
     */
    boolean loading = false;

    /**
     * 加载推荐标签列表
     */
    final void loadRecommendLabels() {
        // A second call while a request is pending returns here, without showing another dialog or
        // sending a duplicate request.
        if (loading) {
            return;
        }
        loading = true;
        LoadingDialogHelper.showLoading(getActivity());
        // Hides any empty-state layout left by an earlier load while the new request runs.
        emptyContainer.setVisibility(View.GONE);
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Assumes a user is in the session; a null UserVO would throw here.
        UserVO userVO = UserSession.getInstance().getUserVO();
        int mmUserType = userVO.getMmUserType();
        params.put("mmUserId", userVO.getMmUserId());
        params.put("mmUserType", String.valueOf(mmUserType));
        Type tagType = new TuiJianTypeToken(this).getType();
        // The user type goes to the response listener along with the fragment, as well as being
        // sent as a request parameter.
        ApiRequest recommandReq = new ApiRequest("getRecommendLabel.do", params, "labelSearch", tagType,
                new TuiJianResponseListener(this, mmUserType), new TuiJianErrorListener(this), false);
        RequestManager.getInstance().add(recommandReq);
    }

    /**
     * 按分组添加标签, "生活"分组放在最后, 其余分组插到最前
     */
    static void addLabelGroups(FragmentTuiJian fragment, Map map) {
        // Iterates in the map's own order; every group except 生活 is inserted at index 0, so those
        // groups end up in reverse of that order ahead of 生活. Example: keys A, 生活, B give [A],
        // then [A, 生活], then [B, A, 生活].
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            LinearLayout groupLayout = (LinearLayout) View.inflate(fragment.getActivity(),
                    R.layout.fragment_flag_search_tuijian, null);
            ((TextView) groupLayout.findViewById(R.id.flag_kind)).setText(key);
            GridView flagGrid = (GridView) groupLayout.findViewById(R.id.gv_search_flag);
            // The click listener and the adapter share this group's list, so a tapped position
            // maps to the item the grid shows at that position.
            flagGrid.setOnItemClickListener(new LabelItemClickListener(fragment, value));
            flagGrid.setAdapter(new LabelGridAdapter(fragment, value));
            ViewGroup.LayoutParams groupParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (key.equals("生活")) {
                fragment.flagContainer.addView(groupLayout, groupParams);
                continue;
            }
            fragment.flagContainer.addView(groupLayout, 0, groupParams);
        }
    }

    /**
     * 显示无网络或无内容的空状态
     */
    static void showEmptyState(FragmentTuiJian fragment, boolean noNet) {
        fragment.emptyContainer.setVisibility(View.VISIBLE);
        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.layout_empty_state, null);
        // Children are fetched by position, so layout_empty_state must keep icon, text and button
        // as its first three children in that order, or these casts fail.
        ImageView emptyIcon = (ImageView) emptyLayout.getChildAt(0);
        TextView emptyText = (TextView) emptyLayout.getChildAt(1);
        Button retryButton = (Button) emptyLayout.getChildAt(2);
        if (noNet) {
            emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
            emptyText.setText(fragment.getResources().getString(R.string.tips_no_net));
            retryButton.setText("重新加载");
            retryButton.setOnClickListener(new TuiJianRetryClickListener(fragment));
            retryButton.setVisibility(View.VISIBLE);
        } else {
            // Any case that is not a network failure shows the no-result icon and text and hides
            // the retry button.
            emptyIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.icon_no_result));
            emptyText.setText(fragment.getResources().getString(R.string.tips_no_page));
            retryButton.setVisibility(View.GONE);
        }
        // Replaces any earlier layout, so it holds at most one empty-state layout
        // across repeated calls.
        fragment.emptyContainer.removeAllViews();
        fragment.emptyContainer.addView(emptyLayout);
    }

    /**
     * Clears the guard so the next loadRecommendLabels call can send a request; the return value
     * is always false.
     */
    static boolean resetLoading(FragmentTuiJian fragment) {
        fragment.loading = false;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) View.inflate(getActivity(),
                    R.layout.fragment_frame, null);

            flagContainer = new LinearLayout(getActivity());
            flagContainer.setOrientation(LinearLayout.VERTICAL);
            // Padding is 15dp on the left, right and bottom and none on top, converted to pixels
            // for this screen's density.
            flagContainer.setPadding(DensityUtil.dip2px(getActivity(), 15.0F), 0,
                    DensityUtil.dip2px(getActivity(), 15.0F), DensityUtil.dip2px(getActivity(), 15.0F));
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ScrollView scrollView = new ScrollView(getActivity());
            // Groups are added to flagContainer, which sits inside a ScrollView so a long set of
            // groups can scroll.
            scrollView.addView(flagContainer, layoutParams);
            rootView.addView(scrollView, scrollParams);
            // emptyContainer comes from the inflated fragment_frame layout rather than being
            // created here.
            emptyContainer = (LinearLayout) rootView.findViewById(R.id.fragment_layout);

            // Runs only on the first build, so labels are requested once per fragment instance
            // unless something calls this method again.
            loadRecommendLabels();
        }
        // A cached rootView may still be attached to the container of a previous view; it is
        // detached first because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
