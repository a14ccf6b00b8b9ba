/*
 * ExpandListener for the header toggle. When the animation starts it sets headerShown to true and
 * stops and hides the bar title. When it ends it makes the description's parent layout visible
 * again.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.util.ExpandListener;

final class TopicHeaderHideListener implements ExpandListener {
    private final TopicHeaderHideRunnable runnable;

    TopicHeaderHideListener(TopicHeaderHideRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onStart() {
        runnable.activity.headerShown = true;
        runnable.activity.barTitle.clearAnimation();
        runnable.activity.barTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEnd() {
        ((LinearLayout) runnable.activity.descText.getParent()).setVisibility(View.VISIBLE);
    }
}
