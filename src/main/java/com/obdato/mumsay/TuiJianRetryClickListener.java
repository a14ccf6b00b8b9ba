/*
 * Retry tap for recommendation labels: it shows the loading dialog, then requests the labels
 * again; the response and error listeners both dismiss that dialog.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * 加载失败点击重试
 * 
 */
class TuiJianRetryClickListener implements OnClickListener {
    private final FragmentTuiJian fragment;

    TuiJianRetryClickListener(FragmentTuiJian fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogHelper.showLoading(fragment.getActivity());
        fragment.loadRecommendLabels();
    }
}
