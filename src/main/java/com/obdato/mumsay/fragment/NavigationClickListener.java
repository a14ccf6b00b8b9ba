/*
 * Finishes the whole hosting activity, not just this fragment.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

/** 导航栏左侧：关闭当前页面。 */
final class NavigationClickListener implements View.OnClickListener {
	final NavigationFragment fragment;

	NavigationClickListener(NavigationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
