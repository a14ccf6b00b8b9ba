/*
 * Retry click on FragmentSpecial: sets the pull header refreshing and shows the loading dialog
 * over the fragment's activity; this listener sends no request itself.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * 加载失败点击重试
 * 
 */
class SpecialRetryListener implements OnClickListener {
    private final FragmentSpecial fragment;

    SpecialRetryListener(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }
}
