/*
 * Click handler for the circle fragment's retry control: it shows a loading dialog, then reloads
 * both of the fragment's loaders.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;

final class QuanziReloadListener implements OnClickListener {
	
	final FragmentQuanzi fragment;
	QuanziReloadListener(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void onClick(View paramView) {
		// The same reload as QuanziRefreshListener, except that the loading dialog is shown first.
		LoadingDialogHelper.showLoading(fragment.getActivity());
		fragment.adLoader.loadPage(14);
		fragment.topicLoader.reset();
		// reset() runs before load(), and the activity must be a BaseActivity to supply
		// isUserLand(), or the cast throws ClassCastException.
		fragment.topicLoader.load(((BaseActivity) fragment.getActivity()).isUserLand());
	}
}
