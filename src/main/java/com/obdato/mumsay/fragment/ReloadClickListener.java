/*
 * Reload button handler that starts the header refresh of the fragment's pull-to-refresh view from
 * code. It also shows the shared loading dialog while the refresh runs.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class ReloadClickListener implements View.OnClickListener
{
    final FragmentExpertSubscibe fragment;

    ReloadClickListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.pullToRefreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(this.fragment.getActivity());
    }
}
