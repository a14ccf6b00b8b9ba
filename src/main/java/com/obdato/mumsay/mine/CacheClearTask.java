/*
 * Runs on a background thread: deletes the directory at StorageUtil's cache path if it exists,
 * then posts code 1 to the activity's handler for the UI update.
 */
package com.obdato.mumsay.mine;

import android.os.Message;

import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.StorageUtil;

import java.io.File;

final class CacheClearTask implements Runnable {
	final CacheClearListener listener;

	CacheClearTask(CacheClearListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		File file = new File(StorageUtil.getCachePath());

		if (file.exists()) {
			AppUtil.deleteFile(file);
			Message msg = listener.activity.handler.obtainMessage();
			msg.what = 1;
			listener.activity.handler.sendMessage(msg);
		} else {
			Message msg = listener.activity.handler.obtainMessage();
			msg.what = 1;
			listener.activity.handler.sendMessage(msg);
		}
	}

}
