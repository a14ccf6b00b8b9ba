/*
 * Handler that draws the bind screen's code-button countdown from messages whose what is 1 and
 * whose obj is the seconds left. A count of 5 shows 5秒, while 0 or below resets the text to 重新获取,
 * makes the button clickable and turns it pink.
 */
package com.obdato.mumsay.mine;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.R;

final class PhoneBindCountdownHandler extends Handler {

	final PhoneBindActivity activity;

	PhoneBindCountdownHandler(PhoneBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj must be an Integer, or the unboxing cast throws; messages with any other
			// what value are ignored.
			int countdown = (Integer) msg.obj;
			if (countdown > 0) {
				activity.codeButton.setText(countdown + "秒");
			} else {
				activity.codeButton.setText("重新获取");
				activity.codeButton.setClickable(true);
				activity.codeButton.setTextColor(activity.getResources().getColor(R.color.pink));
			}
			break;
		default:
			break;
		}
	}

}
