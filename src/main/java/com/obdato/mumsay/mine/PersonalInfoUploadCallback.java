/*
 * Handles the upload reply for a new head image. A reply equal to the string 150001 shows a
 * failure toast. Any other reply is parsed as JSON into OutputVO<List<String>>, and its first
 * string is sent as the picture.
 */
package com.obdato.mumsay.mine;

import android.util.Log;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.List;

final class PersonalInfoUploadCallback extends AjaxCallBack<Object> {

	final UpdatePersonalInfoActivity activity;

	PersonalInfoUploadCallback(UpdatePersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		super.onSuccess(object);
		if ("150001".equals(object)) {
			ToastHelper.showToast(activity, "上传失败");
		} else {
			Gson gson = new Gson();
			TypeToken<OutputVO<List<String>>> token = new UploadResultToken(
					this);
			OutputVO<List<String>> outputVO = gson.fromJson(object.toString(),
					token.getType());
			ResultVO<List<String>> resultVO = outputVO.getBody();
			List<String> list = resultVO.getResult();
			// Only the first entry is used; an empty result list throws IndexOutOfBoundsException
			// here.
			String headImg = list.get(0);
			// The empty string fills the birthday argument, so only the picture is updated.
			UpdatePersonalInfoActivity.updateBirthdayOrPicture(activity, "", headImg);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String msg) {
		// Transport failures log the message under tag TAG and show the same failure toast as the
		// 150001 reply.
		super.onFailure(t, errorNo, msg);
		Log.e("TAG", msg);
		ToastHelper.showToast(activity, "上传失败");
	}

}
