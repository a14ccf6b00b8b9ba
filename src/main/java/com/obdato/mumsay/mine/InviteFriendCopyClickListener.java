/*
 * Copies a share message containing the owner's invite code to the system clipboard, confirms with
 * a toast and reports an analytics event.
 */
package com.obdato.mumsay.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.ui.ToastHelper;

final class InviteFriendCopyClickListener implements View.OnClickListener {

    final InviteFriendActivity owner;

    InviteFriendCopyClickListener(InviteFriendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the invite code is set; string concatenation would otherwise copy
        // a null code as the text null.
        if (owner.inviteCode == null) {
            return;
        }
        String s = "我有啦！上「亲子日记」填我的邀请码"+owner.inviteCode+"，我有你也有！ http://www.app.example";
        ClipboardManager cmb = (ClipboardManager) (owner.getSystemService(Context.CLIPBOARD_SERVICE));
        cmb.setText(s);
        ToastHelper.showToast(owner, "复制成功");
        AnalyticsTracker.onEvent(owner, "yqmy_yqm_buttonfz");
    }
}
