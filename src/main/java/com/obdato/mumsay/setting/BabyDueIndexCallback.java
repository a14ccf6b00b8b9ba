/*
 * Last step after BabySaveCallback has stored the user and asked for the due index. When the
 * StatusBaby2Activity's statusType is 0, it also opens MainActivity, and in every case it finishes
 * that activity.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;

final class BabyDueIndexCallback implements UserInfoCallback {
	final BabySaveCallback	babySaveCallback;

	BabyDueIndexCallback(BabySaveCallback babySaveCallback) {
		this.babySaveCallback = babySaveCallback;
	}

	@Override
	public final void onUserInfo(UserInfoVO userInfoVO) {
		if (babySaveCallback.activity.statusType == 0) {
			babySaveCallback.activity.startActivity(new Intent(babySaveCallback.activity, MainActivity.class));
		}
		babySaveCallback.activity.finish();
	}
}
