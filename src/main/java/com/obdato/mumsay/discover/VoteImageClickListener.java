/*
 * Click handler for a vote's picture. It passes the list fragment's activity and the label list to
 * UIDialogUtil.show, always with index 0.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

// 图片点击监听
final class VoteImageClickListener implements View.OnClickListener {
	final VoteListAdapter adapter;
	final List labels;

	VoteImageClickListener(final VoteListAdapter adapter, final List labels) {
		this.adapter = adapter;
		this.labels = labels;

	}

	@Override
	public final void onClick(final View v) {
		new UIDialogUtil().show(adapter.fragment.getActivity(), labels, 0);
	}
}
