/*
 * Handles a tap on one user's follow button: a logged-in user gets the follow state toggled
 * through PraiseListActivity.toggleFocus, and anyone else is sent to login.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.entity.UserVO;

final class PraiseUserClickListener implements View.OnClickListener {
    private final PraiseUserAdapter adapter;
    private final UserVO user;

    PraiseUserClickListener(PraiseUserAdapter adapter, UserVO user) {
        this.adapter = adapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
        if (adapter.activity.isUserLand()) {
            // The clicked view is cast to TextView, so this listener may only be set on the row's
            // attention text.
            PraiseListActivity.toggleFocus(adapter.activity, user, (TextView) v);
        } else {
            adapter.activity.startActivityForLogin(new Intent());
        }
    }
}
