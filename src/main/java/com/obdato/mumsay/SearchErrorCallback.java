/*
 * When a search request fails, it runs the base error handling first, then shows SearchActivity's
 * no-network view, and finally dismisses the loading dialog.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SearchErrorCallback extends ApiErrorListener
{
    final SearchActivity activity;

    SearchErrorCallback(SearchActivity paramSearchActivity)
    {
        activity = paramSearchActivity;
    }

    public final void onErrorResponse(VolleyError paramVolleyError)
    {
        super.onErrorResponse(paramVolleyError);
        SearchActivity.showNoNetView(activity);
        LoadingDialogHelper.dismissLoading();
    }
}
