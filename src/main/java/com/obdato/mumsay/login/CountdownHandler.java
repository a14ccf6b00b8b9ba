/*
 * Updates the registration screen's send-code button from countdown messages with what == 1, on
 * the thread whose looper the handler was built on.
 */
package com.obdato.mumsay.login;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.R;

final class CountdownHandler extends Handler {
	final RegiestActivity activity;

	CountdownHandler(RegiestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				int seconds = (Integer) msg.obj;
				// Example: obj 59 shows "59秒"; obj 0 shows the retry text, makes the button
				// clickable again and turns it purple.
				if (seconds > 0) {
					activity.sendCodeButton.setText(seconds + "秒");
				}
				else {
					activity.sendCodeButton.setText("重新获取");
					activity.sendCodeButton.setClickable(true);
					activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.purple));
				}
				break;
		}
	}

}
