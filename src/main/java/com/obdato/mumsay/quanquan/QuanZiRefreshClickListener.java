/*
 * On click, shows the loading dialog and starts a header refresh on the activity's pull-to-refresh
 * view.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class QuanZiRefreshClickListener implements View.OnClickListener {

    final AllQuanZiActivity activity;

    QuanZiRefreshClickListener(AllQuanZiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoadingDialogHelper.showLoading(activity);
        activity.refreshView.headerRefreshing();
    }
}
