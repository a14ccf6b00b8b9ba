/*
 * Opens the encyclopedia page in the in-app web view, using the URL that BaseActivity.getBaikeUrl
 * builds from a fixed page address.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

final class BaikeClickListener implements View.OnClickListener {
	final FragmentPageHome home;
	
	BaikeClickListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		((BaseActivity)home.getActivity()).startWebPage(((BaseActivity)home.getActivity()).getBaikeUrl("http://h5.site.example/app/jbmx_index.html"));
	}

}
