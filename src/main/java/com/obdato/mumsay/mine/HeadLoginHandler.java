/*
 * Refreshes the four counter labels of FragmentPersonalHeadLogin from the user cached in
 * UserSession when it receives message 100; other message codes are ignored.
 */
package com.obdato.mumsay.mine;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.UserSession;

final class HeadLoginHandler extends Handler {

    final FragmentPersonalHeadLogin owner;

    HeadLoginHandler(FragmentPersonalHeadLogin owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:// refresh the user's counters
                UserSession.getInstance().getUserVO().getMmUserType();
                // Values are read from UserSession when the message is handled, so the session
                // must be updated before 100 is sent; concatenating with an empty string makes
                // setText take text instead of treating the number as a resource ID.
                owner.focusView.setText("" + UserSession.getInstance().getUserVO().getFocusNum());
                owner.fansView.setText("" + UserSession.getInstance().getUserVO().getFansNum());
                owner.praiseView.setText("" + UserSession.getInstance().getUserVO().getZanNum());
                owner.subscribeView.setText("" + UserSession.getInstance().getUserVO().getSubScribeNum());

                break;
        }
    }
}
