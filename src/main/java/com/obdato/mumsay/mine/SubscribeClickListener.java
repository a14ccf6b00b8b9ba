/*
 * Opens ManagerSubscibeActivity through the host BaseActivity's startActivityForLogin and records
 * in preferences that the subscribe entry was clicked.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.ManagerSubscibeActivity;
import com.obdato.mumsay.util.PrefsHelper;

final class SubscribeClickListener implements View.OnClickListener {
    final FragmentPersonalHeadLogout2 owner;

    SubscribeClickListener(FragmentPersonalHeadLogout2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) owner.getActivity();
        baseActivity.startActivityForLogin(new Intent(owner.getActivity(), ManagerSubscibeActivity.class));
        // The flag is written on every click, after the start request returns.
        PrefsHelper.putBooleanPref(owner.getActivity(), "is_clicked_subscibe", true);
    }
}
