package com.obdato.mumsay.home;

import android.view.View;

final class HomeInfoClickListener implements View.OnClickListener {
	final FragmentPageHome home;
	
	HomeInfoClickListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		// 签到: collects the day's gold; once signed in, updateSignInText replaces this listener.
		FragmentPageHome.loadGolds(home);
	}

}
