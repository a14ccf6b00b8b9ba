/*
 * Forwards each click to the owner's fansView through performClick, so whatever listener fansView
 * has runs instead.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class HeadLoginFirstClickListener implements View.OnClickListener {
    final FragmentPersonalHeadLogin owner;

    HeadLoginFirstClickListener(FragmentPersonalHeadLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fansView.performClick();
    }
}
