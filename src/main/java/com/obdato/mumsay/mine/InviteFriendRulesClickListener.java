/*
 * Opens a fixed web page through the owner's startWebPage, then records an analytics event for the
 * click after that call returns.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;

final class InviteFriendRulesClickListener implements View.OnClickListener {
    final InviteFriendActivity owner;

    InviteFriendRulesClickListener(InviteFriendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startWebPage("http://h5.app.example/pages/jbgz_index2.html");
        AnalyticsTracker.onEvent(owner, "yqmy_jbgz");
    }
}
