/*
 * Flips the viewed user's blacklist flag after a successful defriend request, and shows a toast
 * for the new state.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class DefriendResponseListener extends ApiResponseListener {

	final PersonalActivity activity;

	@Override
	public final boolean isSuccess(Object response) {
		// Only a success verdict from the base listener toggles the flag: hasDefriend 0 becomes 1,
		// and 1 becomes 0. showActionSheet reads this flag to choose the label of its first item.
		if (super.isSuccess(response)) {
			if (activity.user.getHasDefriend() == 0) {
				activity.user.setHasDefriend(1);
				ToastHelper.showToast(activity, "已加入黑名单");
			} else {
				activity.user.setHasDefriend(0);
				ToastHelper.showToast(activity, "已移除黑名单");
			}
		}
		return super.isSuccess(response);
	}

	DefriendResponseListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

}
