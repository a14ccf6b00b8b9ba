/*
 * Click handler fixed to one tab position at construction; each click opens that status page
 * through the activity's static openStatusPage.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class MyStatusTabClickListener implements View.OnClickListener {

	final int position;

	final MyStatusActivity activity;

	MyStatusTabClickListener(MyStatusActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		MyStatusActivity.openStatusPage(activity, position);
	}

}
