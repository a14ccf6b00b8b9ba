/*
 * Runnable that posts the seconds left to the activity's handler as what-1 messages, 59 down to 0,
 * sleeping one second after each; it blocks, so run it off the main thread.
 */
package com.obdato.mumsay.mine;

import android.os.Message;

final class PhoneBindCountdownTask implements Runnable {

	int countdown;

	final PhoneBindActivity activity;

	PhoneBindCountdownTask(PhoneBindActivity activity) {
		this.activity = activity;
		this.countdown = 60;
	}

	public void run() {
		while (countdown > 0) {
			countdown--;
			Message msg = new Message();
			msg.what = 1;
			msg.obj = countdown;
			activity.handler.sendMessage(msg);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
