package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * 用户列表重试的事件处理器
 *
 */
final class PraiseReloadListener implements OnClickListener {

	final PraiseListActivity activity;

	PraiseReloadListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onClick(View paramView) {
		LoadingDialogHelper.showLoading(this.activity);
		// resetPageNo is not called, unlike on refresh, so the current pageNo and list state are
		// kept for the retry.
		PraiseListActivity.loadData(this.activity);
	}
}
