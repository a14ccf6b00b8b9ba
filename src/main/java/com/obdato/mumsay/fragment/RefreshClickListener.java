package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * When tapped, puts the news list's refresh view into header refresh and shows the loading dialog
 * over the fragment's activity.
 */
final class RefreshClickListener implements View.OnClickListener
{
    final FragmentSubscibe fragment;

    RefreshClickListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(this.fragment.getActivity());
    }
}
