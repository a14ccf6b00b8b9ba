/*
 * Expand callback for the vote list header. When the expansion starts, it clears firstLoad. When
 * it ends, it hides the description's parent layout and fades the title bar text in from 0.2 to
 * full opacity over 500 ms.
 */
package com.obdato.mumsay.discover;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.obdato.mumsay.util.ExpandListener;

final class HeaderAnimationListener implements ExpandListener {
    final VoteListActivity activity;

    HeaderAnimationListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.firstLoad = false;
    }

    @Override
    public final void onEnd() {

        LinearLayout descLayout = (LinearLayout) activity.descText.getParent();
        descLayout.setVisibility(View.GONE);

        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.2F, 1.0F);
        localAlphaAnimation.setDuration(500L);
        // Fill-after keeps the final full alpha once the animation ends, so the title does not
        // snap back to 0.2.
        localAlphaAnimation.setFillAfter(true);

        activity.titleBarText.setAnimation(localAlphaAnimation);
        activity.titleBarText.setVisibility(View.VISIBLE);

    }
}
