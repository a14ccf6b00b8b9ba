/*
 * On a failed load in FragmentSpecial, ends the header refresh and clears the loading state. The
 * error empty view appears only while pageData is null, so a page loaded earlier is not replaced
 * by it.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 加载错误
 * 
 */
class SpecialErrorListener extends ApiErrorListener {
    private final FragmentSpecial fragment;

    SpecialErrorListener(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        super.onErrorResponse(e);
        fragment.refreshView.onHeaderRefreshComplete();
        FragmentSpecial.clearLoading(fragment);
        if (fragment.pageData == null) {
            FragmentSpecial.showEmptyState(fragment, true);
        }
    }
}
