package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class ReloadClickListener implements View.OnClickListener {
    final FragmentVote fragment;

    ReloadClickListener(FragmentVote fragmentVote) {
        fragment = fragmentVote;
    }

    @Override
    public final void onClick(View v) {
        // Starts the header refresh from code and shows a loading dialog over the activity.
        fragment.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }
}
