/*
 * Opens PraiseListActivity on the list of users the viewed user follows. It is set up only when
 * the followed count is above zero.
 */
package com.obdato.mumsay.personal;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.quanquan.PraiseListActivity;

final class FocusListClickListener implements View.OnClickListener {
	
	final PersonalActivity activity;
	
	FocusListClickListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PraiseListActivity.class);
		intent.putExtra("ooUserId", activity.userId);
		// Type 1 picks the followed list, while 2 picks the fans list.
		intent.putExtra("fragmentType", 1);
		activity.startActivity(intent);
	}
	
}
