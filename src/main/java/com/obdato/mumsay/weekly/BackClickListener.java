package com.obdato.mumsay.weekly;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

/** The action bar's back button: closes the screen. */
final class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
