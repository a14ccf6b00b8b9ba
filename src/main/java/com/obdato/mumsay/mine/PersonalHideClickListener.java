/*
 * Empty click handler; PersonalSuccessListener installs it so taps on the invite-code row do
 * nothing.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class PersonalHideClickListener implements View.OnClickListener {
    final PersonalSuccessListener owner;

    PersonalHideClickListener(PersonalSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
