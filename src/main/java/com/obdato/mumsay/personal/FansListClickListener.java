/*
 * Opens PraiseListActivity on the viewed user's fans list. UserInfoResponseListener attaches it
 * only when the profile reports a positive fan count.
 */
package com.obdato.mumsay.personal;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.quanquan.PraiseListActivity;

final class FansListClickListener implements View.OnClickListener {
	
	final PersonalActivity activity;
	
	FansListClickListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PraiseListActivity.class);
		intent.putExtra("ooUserId", activity.userId);
		// Type 2 selects the fans list. FocusListClickListener sends 1 for the followed list.
		intent.putExtra("fragmentType", 2);
		activity.startActivity(intent);
	}
	
}
