/*
 * Passes each click, with the clicked view and this listener's fixed menu index, to
 * FragmentPersonal's static onMenuItemClick.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class PersonalTabClickListener implements View.OnClickListener {
    final FragmentPersonal owner;
    final int index;

    PersonalTabClickListener(FragmentPersonal owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        FragmentPersonal.onMenuItemClick(owner, v, index);
    }
}
