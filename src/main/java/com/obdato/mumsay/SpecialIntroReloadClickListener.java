package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * Reload click: puts the pull header into its refreshing state and shows the loading dialog; no
 * request is sent from here.
 */
final class SpecialIntroReloadClickListener implements View.OnClickListener {
    final SpecialIntroActivity activity;

    SpecialIntroReloadClickListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(activity);
    }
}
