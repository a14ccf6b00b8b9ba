/*
 * Counterpart of HeaderAnimationListener for the opposite expansion. When it starts, it sets
 * firstLoad, clears any title animation and hides the title bar text. When it ends, it shows the
 * description's parent layout again.
 */
package com.obdato.mumsay.discover;

import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.util.ExpandListener;

final class HeaderVisibilityListener implements ExpandListener {
    final VoteListActivity activity;

    HeaderVisibilityListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.firstLoad = true;
        activity.titleBarText.clearAnimation();
        activity.titleBarText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onEnd() {
        LinearLayout descLayout = (LinearLayout) activity.descText.getParent();
        descLayout.setVisibility(View.VISIBLE);
    }
}
