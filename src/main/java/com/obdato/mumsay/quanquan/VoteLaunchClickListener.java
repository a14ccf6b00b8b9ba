/*
 * Handles the vote entry of the plus-button popup. It closes the popup and then opens
 * VoteLaunchActivity through the login-checking launch.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.discover.VoteLaunchActivity;

final class VoteLaunchClickListener implements android.view.View.OnClickListener {
    final FragmentPageQuanquan fragment;
    final PopupWindow window;

    VoteLaunchClickListener(FragmentPageQuanquan fragmentpagequanquan, PopupWindow popupwindow) {
        super();
        fragment = fragmentpagequanquan;
        window = popupwindow;
    }

    @Override
    public final void onClick(View v) {
        // The popup is dismissed before the launch, so it is not left open behind the new screen.
        window.dismiss();
        // The fragment and request code 2 are passed, so any result handling must check for code
        // 2.
        Intent intent = new Intent(fragment.getActivity(), VoteLaunchActivity.class);
        ((BaseActivity)fragment.getActivity()).startActivityForResultLogin(fragment, intent, 2);
    }
}
