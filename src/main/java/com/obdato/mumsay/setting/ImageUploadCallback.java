/*
 * Receives the reply to StatusBabyActivity's image upload. A parsed success reply is read as an
 * OutputVO holding a list of strings, and its first entry goes to saveBaby. A transport failure
 * dismisses the loading dialog and shows a toast.
 */
package com.obdato.mumsay.setting;

import android.util.Log;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.List;

final class ImageUploadCallback extends AjaxCallBack<Object> {
	final StatusBabyActivity	activity;

	ImageUploadCallback(StatusBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object arg0) {
		super.onSuccess(arg0);
		// A reply equal to 150001 takes the failure toast path and is not parsed; the loading
		// dialog is not dismissed on this path.
		if ("150001".equals(arg0)) {
			ToastHelper.showToast(activity, "上传失败");
		} else {
			Gson gson = new Gson();
			OutputVO<List<String>> outputVO = gson.fromJson(arg0.toString(), new UploadResultTypeToken(this).getType());
			List<String> fileList = outputVO.getBody().getResult();
			// get(0) needs a non-empty result; an empty list throws IndexOutOfBoundsException
			// before saveBaby runs.
			activity.saveBaby(fileList.get(0));
		}
	}

	@Override
	public final void onFailure(Throwable t, int i, String s) {
		super.onFailure(t, i, s);
		Log.e("TAG", s);
		LoadingDialogHelper.dismissLoading();
		ToastHelper.showToast(activity, "上传失败");
	}
}
