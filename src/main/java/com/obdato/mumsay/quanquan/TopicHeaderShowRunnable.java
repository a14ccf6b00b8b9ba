/*
 * Runs the activity's expandHelper toggle on the description's parent layout, with a
 * TopicHeaderShowListener that hides that layout at the end and shows the bar title.
 */
package com.obdato.mumsay.quanquan;

import android.widget.LinearLayout;

final class TopicHeaderShowRunnable implements Runnable {

    final TopicDetailActivity activity;

    TopicHeaderShowRunnable(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.expandHelper.toggle((LinearLayout) activity.descText.getParent(), new TopicHeaderShowListener(this));
    }
}
