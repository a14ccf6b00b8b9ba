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
	 * 6 switches bars by state; 4 and 5 both clear the picture cache, then report an
	 * upload or show a failure toast.
	 */
	public final void handleMessage(Message message) {
		switch(message.what) {
			case 6:
			switch(BlogDetailActivity.state) {
				case 1:
				activity.toolbarLayout.setVisibility(View.GONE);
				activity.commentLayout.setVisibility(View.VISIBLE);
				break;
				case 2:
				activity.toolbarLayout.setVisibility(View.VISIBLE);
				activity.commentLayout.setVisibility(View.GONE);
				break;
				// state values other than 1 and 2 leave both bars as they are.
				default:
				break;
			}
			break;
			case 4:
			activity.cleanPicCacha();
			activity.sendComment();
			break;
			case 5:
			activity.cleanPicCacha();
			ToastHelper.showToast(activity, "上传失败");
			break;
		}
	}
}
