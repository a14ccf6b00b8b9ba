package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.RightViewClickListener;

final class EditNameRightClickListener implements RightViewClickListener {

	final EditNameActivity activity;

	EditNameRightClickListener(EditNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightViewClickListener(View v) {
		// The title bar's right button hands off to the activity's submitName.
		activity.submitName();
	}

}
