/*
 * Click handler that forwards the tap to the fragment's allQuanziButton via performClick, so both
 * run the same handler.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

final class AddQuanziClickListener implements OnClickListener {

	final FragmentQuanzi fragment;

	AddQuanziClickListener(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void onClick(View paramView) {
		fragment.allQuanziButton.performClick();
	}
}
