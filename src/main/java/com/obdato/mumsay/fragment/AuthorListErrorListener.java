/*
 * Handles a failed recommended-author request. After the base error handling it dismisses the
 * loading dialog, and it shows the empty state with true only when no news page has been stored.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class AuthorListErrorListener extends ApiErrorListener
{
    final FragmentSubscibe fragment;

    AuthorListErrorListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        if (this.fragment.newsPage == null)
        this.fragment.showEmptyState(true);
        LoadingDialogHelper.dismissLoading();
    }
}
