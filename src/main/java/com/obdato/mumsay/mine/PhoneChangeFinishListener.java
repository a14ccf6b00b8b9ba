/*
 * Once the base check passes, this listener chains into the activity's requestPhoneChange. The
 * change request is only sent after that first response succeeds.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiResponseListener;

final class PhoneChangeFinishListener extends ApiResponseListener {

	final PhoneChangeActivity activity;

	PhoneChangeFinishListener(PhoneChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			activity.requestPhoneChange();
		}
		return super.isSuccess(result);
	}

}
