/*
 * Left title-view click handler: switches the clicked view's background to a message icon
 * selector, then opens MyMessageActivity from the owning fragment. The background change happens
 * on every click, before the new screen starts.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.LeftViewClickListener;
import com.obdato.mumsay.R;
import com.obdato.mumsay.message.MyMessageActivity;

final class PersonalLeftClickListener implements LeftViewClickListener {
    final FragmentPersonal owner;

    PersonalLeftClickListener(FragmentPersonal owner) {
        this.owner = owner;
    }

    @Override
    public void onLeftViewClickListener(View v) {
        v.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.icon_message1_selector));
        Intent intent = new Intent(owner.getActivity(), MyMessageActivity.class);
        owner.startActivity(intent);
    }
}
