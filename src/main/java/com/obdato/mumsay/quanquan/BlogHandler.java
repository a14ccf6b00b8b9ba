package com.obdato.mumsay.quanquan;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdato.mumsay.ui.ToastHelper;

final class BlogHandler extends Handler {

	final BlogDetailActivity activity;

	BlogHandler(BlogDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 6 switches bars by keyboardState; 4 and 5 both clear the picture cache, then report an
	 * upload or show a failure toast.
	 */
	public final void handleMessage(Message message) {
		switch(message.what) {
			case 6:
			switch(BlogDetailActivity.keyboardState) {
				case 1:
				activity.keyboardBar.setVisibility(View.GONE);
				activity.normalBar.setVisibility(View.VISIBLE);
				break;
				case 2:
				activity.keyboardBar.setVisibility(View.VISIBLE);
				activity.normalBar.setVisibility(View.GONE);
				break;
				// keyboardState values other than 1 and 2 leave both bars as they are.
				default:
				break;
			}
			break;
			case 4:
			activity.cleanPicCacha();
			activity.onPicUploaded();
			break;
			case 5:
			activity.cleanPicCacha();
			ToastHelper.showToast(activity, "上传失败");
			break;
		}
	}
}
