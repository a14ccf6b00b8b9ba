/*
 * On a failed load in FragmentSpecial2, ends the header refresh and clears the loading state. The
 * empty view shows with true only when pageData is null, so a page loaded earlier is not replaced
 * by it.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 加载错误
 * 
 */
class Special2ErrorListener extends ApiErrorListener {

    private final FragmentSpecial2 fragment;

    Special2ErrorListener(FragmentSpecial2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        super.onErrorResponse(e);

        fragment.refreshView.onHeaderRefreshComplete();
        FragmentSpecial2.clearLoading(fragment);

        if (fragment.pageData == null) {
            FragmentSpecial2.showEmptyState(fragment, true);
        }
    }
}
