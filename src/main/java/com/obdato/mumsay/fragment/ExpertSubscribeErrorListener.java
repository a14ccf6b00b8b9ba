/*
 * Handles a failed subscribe or unsubscribe request from the expert list. It runs the base error
 * handling and dismisses the loading dialog, leaving the button and the author's flag unchanged.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ExpertSubscribeErrorListener extends ApiErrorListener
{
    final FragmentExpertSubscibe fragment;

    ExpertSubscribeErrorListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        LoadingDialogHelper.dismissLoading();
    }
}
