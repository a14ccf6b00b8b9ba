/*
 * On a failed request for recommendation labels, it runs the base error handling, clears the
 * fragment's loading state, hides the loading dialog and shows the empty state with true. The
 * success path passes false in that spot.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 模板加载失败
 * 
 */
class TuiJianErrorListener extends ApiErrorListener {
    private final FragmentTuiJian fragment;

    TuiJianErrorListener(FragmentTuiJian fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        super.onErrorResponse(e);
        FragmentTuiJian.resetLoading(fragment);

        LoadingDialogHelper.dismissLoading();
        // 等待重试
        FragmentTuiJian.showEmptyState(fragment, true);
    }
}
