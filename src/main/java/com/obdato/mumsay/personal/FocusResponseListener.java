/*
 * Applies the outcome of a follow or unfollow request to the profile screen. On status 000000 it
 * flips the user's follow flag, moves the fan count by one, and updates the button and the fan
 * label. Codes 310009 and 310010 only show a toast.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class FocusResponseListener extends ApiResponseListener {
	
	final PersonalActivity activity;
	final UserVO user;

	@Override
	public final boolean isSuccess(Object response) {
		String status = (((OutputVO<?>) response).getBody()).getCode();
		if ("000000".equals(status)) {
			// The app-wide flag is raised for both follow and unfollow.
			AppFlags.getInstance().setFocusChanged(true);
			// The direction comes from the flag as it was before the request. For example,
			// hasFoucs 0 with 5 fans becomes hasFoucs 1, and 6 is shown in fansView.
			if (user.getHasFoucs() == 0) {
				activity.focusButton.setSelected(true);
				activity.focusButton.setText("已关注");
				user.setHasFoucs(1);
				user.setFansNum(user.getFansNum() + 1);
				activity.fansView.setText(user.getFansNum() + "");
			} else {
				activity.focusButton.setSelected(false);
				activity.focusButton.setText("+ 关注");
				user.setHasFoucs(0);
				user.setFansNum(user.getFansNum() - 1);
				activity.fansView.setText(user.getFansNum() + "");
			}
		} else if ("310009".equals(status)) {
			ToastHelper.showToast(activity, "关注失败");
		} else if ("310010".equals(status)) {
			ToastHelper.showToast(activity, "当前用户已经被拉黑");
		}
		// The return value is the base listener's verdict, whichever status branch ran above.
		return super.isSuccess(response);
	}

	FocusResponseListener(PersonalActivity activity, UserVO user) {
		super();
		this.activity = activity;
		this.user = user;
	}
}
