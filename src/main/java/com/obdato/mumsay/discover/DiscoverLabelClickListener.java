/*
 * Click handler for a label on the discover home screen. It passes the host fragment's activity,
 * the full label list and this label's position to UIDialogUtil.show.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

final class DiscoverLabelClickListener implements View.OnClickListener {
	final FragmentDiscoverHome fragment;
	final List labels;
	final int index;

	DiscoverLabelClickListener(final FragmentDiscoverHome fragment, final List labels, final int index) {
		this.fragment = fragment;
		this.labels = labels;
		this.index = index;

	}

	@Override
	public final void onClick(final View v) {
		new UIDialogUtil().show(fragment.getActivity(), this.labels, this.index);
	}
}
