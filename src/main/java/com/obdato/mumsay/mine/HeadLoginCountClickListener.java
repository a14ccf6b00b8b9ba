/*
 * Click handler that forwards each click to the owner's focusView with performClick, so
 * focusView's own listener runs.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class HeadLoginCountClickListener implements View.OnClickListener {
    final FragmentPersonalHeadLogin owner;

    HeadLoginCountClickListener(FragmentPersonalHeadLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.focusView.performClick();
    }
}
