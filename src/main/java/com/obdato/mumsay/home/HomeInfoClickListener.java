package com.obdato.mumsay.home;

import android.view.View;

final class HomeInfoClickListener implements View.OnClickListener {
	final FragmentPageHome home;
	
	HomeInfoClickListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		// Each tap toggles the search bar between shown and hidden.
		home.toggleSearchBar();
	}

}
