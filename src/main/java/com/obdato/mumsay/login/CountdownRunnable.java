/*
 * Counts down from 60 on a worker thread and posts each remaining second to the activity's handler
 * about once a second.
 */
package com.obdato.mumsay.login;

import android.os.Message;

final class CountdownRunnable implements Runnable {

	final RegiestActivity activity;
	int seconds;

	CountdownRunnable(RegiestActivity argActivity) {
		activity = argActivity;
		seconds = 60;
	}

	@Override
	public final void run() {
		// Decrements before sending, so the messages carry 59 down to 0, and the 0 message is the
		// one that re-enables the button.
		while (seconds > 0) {
			seconds--;
			Message msg = new Message();
			msg.what = 1;
			msg.obj = seconds;
			activity.handler.sendMessage(msg);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
