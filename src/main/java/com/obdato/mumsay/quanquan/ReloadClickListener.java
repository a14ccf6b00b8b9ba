package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * Triggers the header refresh and shows the loading dialog. Both joined-page callbacks call
 * finishLoading.
 */
final class ReloadClickListener
    implements android.view.View.OnClickListener {
    final FragmentBlogMyJoined joined;

    ReloadClickListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final void onClick(View v) {
        joined.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(joined.getActivity());
    }
}
