/*
 * Text watcher that re-evaluates the opinion screen's submit state on every text change, through
 * the activity's static updateSubmitState. The before and after callbacks are left empty.
 */
package com.obdato.mumsay.mine;

import android.text.Editable;
import android.text.TextWatcher;

final class OpinionTextWatcher implements TextWatcher {

	final OpinionActivity activity;

	OpinionTextWatcher(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		OpinionActivity.updateSubmitState(activity);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
