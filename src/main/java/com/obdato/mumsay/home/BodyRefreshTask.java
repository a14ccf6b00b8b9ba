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
		// Selects the tool icon's panel (toolType 1), as a tap on it does, then loads the tool
		// list into view.
		body.toolType = 1;
		body.loadUserTools(view); // 加载工具列表
	}

}
