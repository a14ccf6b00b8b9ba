/*
 * Handles the follow response for one user row: on code 000000 it flips the user's follow flag and
 * restyles the button to match, two other codes show a toast, and loading is reset in every case.
 */
package com.obdato.mumsay.quanquan;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 关注操作的数据处理器
 *
 */
final class FocusResponseListener extends ApiResponseListener {
	
	final PraiseListActivity activity;
	final UserVO user;
	final TextView followButton;

	FocusResponseListener(PraiseListActivity paramPraiseListActivity, UserVO userVo,
			TextView textView) {
		this.activity = paramPraiseListActivity;
		this.user = userVo;
		this.followButton = textView;
	}

	public boolean isSuccess(Object obj) {
		// Reads the body code directly rather than relying on the base success check, so the
		// separate codes below can each be handled.
		ResultVO result = ((OutputVO<?>) obj).getBody();
		String code = result.getCode();
		if ("000000".equals(code)) {
			AppFlags.getInstance().setFocusChanged(true);
			// The flag before the request picks the new look: 0 becomes followed with label 已关注
			// and flag 1; any other value goes back to + 关注 and flag 0.
			if (user.getHasFoucs() == 0) {
				followButton.setBackgroundResource(R.drawable.common_btn_already_attention_selector);
				followButton.setText("已关注");
				ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.common_text_color_selector1);
				followButton.setTextColor(colorStateList);
				user.setHasFoucs(1);
			} else {
				followButton.setBackgroundResource(R.drawable.common_btn_purple_selector);
				followButton.setText("+ 关注");
				ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.common_text_color_selector);
				followButton.setTextColor(colorStateList);
				user.setHasFoucs(0);
			}
		} else if ("310009".equals(code)) {
			ToastHelper.showToast(activity, "关注失败");
		} else if ("310010".equals(code)){
			ToastHelper.showToast(activity, "当前用户已经被拉黑");
		}
		// Reset for every code, including codes not listed above, which get no toast.
		PraiseListActivity.resetLoading(activity);
		return super.isSuccess(obj);
	}
}
