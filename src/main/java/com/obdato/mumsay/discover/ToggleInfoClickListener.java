/*
 * Reveals the extra option fields on the vote launch screen, one per click: first option 3, then
 * option 4, and the publish button is hidden at that point. Once both fields are shown, further
 * clicks do nothing.
 */
package com.obdato.mumsay.discover;

import android.view.View;

final class ToggleInfoClickListener implements View.OnClickListener {
    final VoteLaunchActivity activity;

    ToggleInfoClickListener(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.option3Edit.isShown()) {
            activity.option3Edit.setVisibility(View.VISIBLE);
        }
        else if (!activity.option4Edit.isShown()) {
            activity.option4Edit.setVisibility(View.VISIBLE);
            activity.publishButton.setVisibility(View.GONE);
        }
    }
}
