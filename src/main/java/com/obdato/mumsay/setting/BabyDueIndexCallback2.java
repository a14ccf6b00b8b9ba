/*
 * Last step after BabySaveCallback2 has stored the user and asked for the due index. When the
 * StatusBabyActivity's statusType is 0, it first opens MainActivity, and in every case it then
 * finishes that activity.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;

final class BabyDueIndexCallback2 implements UserInfoCallback {
	final BabySaveCallback2	babySaveCallback2;

	BabyDueIndexCallback2(BabySaveCallback2 babySaveCallback2) {
		this.babySaveCallback2 = babySaveCallback2;
	}

	@Override
	public final void onUserInfo(UserInfoVO userInfoVO) {
		if (babySaveCallback2.activity.statusType == 0) {
			babySaveCallback2.activity.startActivity(new Intent(babySaveCallback2.activity, MainActivity.class));
		}
		babySaveCallback2.activity.finish();
	}
}
