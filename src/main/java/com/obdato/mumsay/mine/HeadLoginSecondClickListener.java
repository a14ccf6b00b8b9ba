/*
 * Forwards each click to the owner's subscribeView with performClick, reusing that view's own
 * click handling.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class HeadLoginSecondClickListener implements View.OnClickListener {

    final FragmentPersonalHeadLogin owner;

    HeadLoginSecondClickListener(FragmentPersonalHeadLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.subscribeView.performClick();
    }
}
