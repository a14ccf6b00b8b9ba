/*
 * Delayed task that opens the next page through the listener's activity; it is posted when no ad
 * can be shown.
 */
package com.obdato.mumsay;

/**
 * 没有广告时进入下一页
 * 
 */
class LoadingAdRetryTask implements Runnable {
    private final LoadingAdResponseListener listener;

    LoadingAdRetryTask(LoadingAdResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.enterNextPage();
    }
}
