/*
 * ExpandListener for the header toggle. It sets headerShown to false when the animation starts.
 * When it ends, it hides the description's parent layout and fades the bar title in.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.obdato.mumsay.util.ExpandListener;

final class TopicHeaderShowListener implements ExpandListener {
    private final TopicHeaderShowRunnable runnable;

    TopicHeaderShowListener(TopicHeaderShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onStart() {
        runnable.activity.headerShown = false;
    }

    @Override
    public void onEnd() {
        ((LinearLayout) runnable.activity.descText.getParent()).setVisibility(View.GONE);

        // Fades the bar title from 0.2 to full opacity over 500 ms; fill-after keeps the final
        // alpha once the animation stops.
        final Animation anim = new AlphaAnimation(0.2f, 1.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        runnable.activity.barTitle.setAnimation(anim);
        runnable.activity.barTitle.setVisibility(View.VISIBLE);
    }
}
