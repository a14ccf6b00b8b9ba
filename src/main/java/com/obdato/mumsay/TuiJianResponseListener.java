/*
 * Turns the recommendation-label response into named groups for the fragment. On success it keeps
 * one stage list, chosen by the flag type given at construction, plus the 生活 list, each only when
 * non-empty. It hands that map to the fragment, or shows the empty state when the map is empty or
 * the result is null. Whatever the outcome, it then clears the fragment's loading state and hides
 * the loading dialog.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SearchFlagResultVO;
import com.obdato.mumsay.entity.SearchFlagVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载模板列表
 * 
 */
class TuiJianResponseListener extends ApiResponseListener {
    private final FragmentTuiJian fragment;
    /**
     * Picks the stage list to keep: 1, 2 or 3; any other value keeps only the 生活 list.
     */
    private final int flagType;

    TuiJianResponseListener(FragmentTuiJian fragment, int flagType) {
        this.fragment = fragment;
        this.flagType = flagType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isSuccess(Object data) {
        boolean success = super.isSuccess(data);

        if (success) {
            SearchFlagResultVO searchFlags = ((OutputVO<SearchFlagResultVO>) data).getBody().getResult();
            if (searchFlags != null) {
                // A HashMap keeps no order, so the fragment gets the groups in no fixed order.
                Map<String, List<SearchFlagVO>> memmessages = new HashMap<String, List<SearchFlagVO>>();
                // Example: flag type 2 with a non-empty 怀孕 list and an empty 生活 list yields a
                // single 怀孕 entry.
                switch (flagType) {
                case 1:
                    // 备孕
                    if (searchFlags.getByList() != null && searchFlags.getByList().size() != 0) {
                        memmessages.put("备孕", searchFlags.getByList());
                    }
                    break;
                case 2:
                    // 怀孕
                    if (searchFlags.getHyList() != null && searchFlags.getHyList().size() != 0) {
                        memmessages.put("怀孕", searchFlags.getHyList());
                    }
                    break;
                case 3:
                    // 育儿
                    if (searchFlags.getYeList() != null && searchFlags.getYeList().size() != 0) {
                        memmessages.put("育儿", searchFlags.getYeList());
                    }
                    break;
                }
                // 生活
                if (searchFlags.getShList() != null && searchFlags.getShList().size() != 0) {
                    memmessages.put("生活", searchFlags.getShList());
                }

                // An empty map means every candidate list was null or empty, and that is shown the
                // same way as a null result.
                if (memmessages.size() != 0) {
                    // 获取数据
                    FragmentTuiJian.addLabelGroups(fragment, memmessages);
                } else {
                    // 无数据
                    FragmentTuiJian.showEmptyState(fragment, false);
                }
            } else {
                // 无数据
                FragmentTuiJian.showEmptyState(fragment, false);
            }
        }

        // These steps run even when the base check fails, so a failed response still ends the
        // loading state, though the empty state is not shown then.
        FragmentTuiJian.resetLoading(fragment);
        LoadingDialogHelper.dismissLoading();
        return super.isSuccess(data);
    }
}
