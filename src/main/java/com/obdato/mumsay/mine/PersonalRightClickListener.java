/*
 * Opens SettingActivity on a right title-view click, starting it from the fragment's host activity
 * rather than through the fragment itself.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.RightViewClickListener;

final class PersonalRightClickListener implements RightViewClickListener {
    final FragmentPersonal owner;

    PersonalRightClickListener(FragmentPersonal owner) {
        this.owner = owner;
    }

    @Override
    public void onRightViewClickListener(View v) {
        Intent starSetting = new Intent(owner.getActivity(), SettingActivity.class);
        owner.getActivity().startActivity(starSetting);
    }
}
