/*
 * Runs the activity's expandHelper toggle on the description's parent layout, with a
 * TopicHeaderHideListener that updates headerShown and the bar title.
 */
package com.obdato.mumsay.quanquan;

import android.widget.LinearLayout;

final class TopicHeaderHideRunnable implements Runnable {
    final TopicDetailActivity activity;

    TopicHeaderHideRunnable(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.expandHelper.toggle((LinearLayout) activity.descText.getParent(), new TopicHeaderHideListener(this));
    }
}
