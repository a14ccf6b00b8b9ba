/*
 * Opens the blog author's PersonalActivity when the avatar is tapped, passing the author's id as
 * ooUserId.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.personal.PersonalActivity;

final class UserIconClickListener implements View.OnClickListener {

	final BlogDetailActivity activity;

	UserIconClickListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Tapping one's own avatar does nothing; the author id is turned into a String to compare
		// with the session user's id.
		if(!UserSession.getInstance().getUserVO().getMmUserId().equals((activity.blog.getMmUserId())+"")) {
			Intent intent = new Intent(activity, PersonalActivity.class);
			intent.putExtra("ooUserId", activity.blog.getMmUserId());
			activity.startActivity(intent);
		}
	}
}
