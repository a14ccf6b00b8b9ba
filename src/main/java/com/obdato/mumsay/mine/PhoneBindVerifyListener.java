/*
 * On a successful verification, this listener opens PasswordSettingActivity with psdSettingType 2
 * and the phone number captured at construction. It then finishes the bind screen and returns the
 * base success check.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;

import com.obdato.mumsay.volley.ApiResponseListener;

final class PhoneBindVerifyListener extends ApiResponseListener {

	final String phoneNumber;

	final PhoneBindActivity activity;

	PhoneBindVerifyListener(PhoneBindActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			Intent intent = new Intent(activity, PasswordSettingActivity.class);
			intent.putExtra("phoneNumber", phoneNumber);
			intent.putExtra("psdSettingType", 2);
			activity.startActivity(intent);
			activity.finish();
		}
		return super.isSuccess(result);
	}
}
