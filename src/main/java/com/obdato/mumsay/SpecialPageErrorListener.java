package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 加载错误
 * 
 */
class SpecialPageErrorListener extends ApiErrorListener {
    private final FragmentSpecial fragment;

    SpecialPageErrorListener(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        super.onErrorResponse(e);
        fragment.refreshView.onHeaderRefreshComplete();
        fragment.hideLoading();
        // The retry view appears only when no page has been received yet. A failed later page
        // keeps the existing list.
        if (fragment.pageData == null) {
            fragment.waitRetryLoad(true);
        }
    }
}
