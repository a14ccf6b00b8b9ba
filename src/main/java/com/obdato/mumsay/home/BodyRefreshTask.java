package com.obdato.mumsay.home;

import android.widget.TextView;

final class BodyRefreshTask implements Runnable {
	final FragmentHomeBody body;
	final TextView view;
	
	BodyRefreshTask(FragmentHomeBody body, TextView view) {
		this.body = body;
		this.view = view;
	}
	
	@Override
	public void run() {
		// Refreshes the data first, then loads the tool list into view.
		body.refreshData();
		body.loadUserTools(view); // 加载工具列表
	}

}
