/*
 * Handles a special-list reply for FragmentSpecial. On success it stores the page in pageData and
 * shows the specials, or it shows the empty view with false when the page or its list is null.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 获取专题列表
 * 
 */
class SpecialResponseListener extends ApiResponseListener {
    private final FragmentSpecial fragment;

    SpecialResponseListener(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isSuccess(Object data) {
        boolean success = super.isSuccess(data);
        if (success) {
            @SuppressWarnings("unchecked")
            ResultVO<PageVO<SpecialVO>> result = ((OutputVO<PageVO<SpecialVO>>) data).getBody();
            // pageData is overwritten even with a null result, and SpecialErrorListener checks it
            // before it shows the error view.
            fragment.pageData = result.getResult();

            if (fragment.pageData != null && fragment.pageData.getList() != null) {
                FragmentSpecial.showSpecials(fragment);
            } else {
                FragmentSpecial.showEmptyState(fragment, false);
            }
        }

        // The loading state and the header refresh are cleared on a failed reply as well, and the
        // base check's verdict is then returned.
        FragmentSpecial.clearLoading(fragment);
        fragment.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(data);
    }
}
