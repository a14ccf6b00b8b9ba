/*
 * Last step after PregnancySaveCallback: when the FragmentStatusPregancy's statusType is 0, it
 * starts MainActivity from the fragment, and in every case it finishes the fragment's host
 * activity.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;

final class PregnancyDueIndexCallback implements UserInfoCallback {
	final PregnancySaveCallback	PregnancySaveCallback;

	PregnancyDueIndexCallback(PregnancySaveCallback PregnancySaveCallback) {
		this.PregnancySaveCallback = PregnancySaveCallback;
	}

	@Override
	public final void onUserInfo(UserInfoVO userInfoVO) {
		if (PregnancySaveCallback.fragment.statusType == 0) {
			PregnancySaveCallback.fragment.startActivity(new Intent(PregnancySaveCallback.fragment.getActivity(), MainActivity.class));
		}
		// getActivity() returns null once the fragment is detached, so this call requires the
		// fragment to still be attached.
		PregnancySaveCallback.fragment.getActivity().finish();
	}
}
