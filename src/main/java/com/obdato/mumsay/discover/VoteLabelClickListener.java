/*
 * Click handler for one label button in a vote row. It passes the list fragment's activity, the
 * label list and the clicked label's index to UIDialogUtil.show.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

// 标签按钮监听器
final class VoteLabelClickListener implements View.OnClickListener {
	final VoteListAdapter adapter;
	final List labels;
	final int index;

	VoteLabelClickListener(final VoteListAdapter adapter, final List labels, final int index) {
		this.adapter = adapter;
		this.labels = labels;
		this.index = index;

	}

	@Override
	public final void onClick(final View v) {
		new UIDialogUtil().show(adapter.fragment.getActivity(), labels, index);
	}
}
