/*
 * Background countdown loop. Each pass decrements the activity's remaining seconds, sends the new
 * value to the activity's handler as message 1, then sleeps one second. It stops at zero or once
 * the countdown is marked finished.
 */
package com.obdato.mumsay;

import android.os.Message;

/**
 * 开始倒计时
 * 
 */
class LoadingCountdownTask implements Runnable {
    private final LoadingActivity activity;

    LoadingCountdownTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 每秒发送一次剩余秒数
        while (activity.countdownSeconds > 0 && !activity.countdownFinished) {
            activity.countdownSeconds--;

            Message message = new Message();
            message.what = 1;
            message.obj = activity.countdownSeconds;
            activity.handler.sendMessage(message);

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
