/*
 * Opens UpdatePersonalInfoActivity from the owning FragmentPersonalHeadLogin on every click,
 * building the intent with the fragment's host activity as context.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.view.View;

final class HeadLoginEditClickListener implements View.OnClickListener {
    final FragmentPersonalHeadLogin owner;

    HeadLoginEditClickListener(FragmentPersonalHeadLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner.getActivity(), UpdatePersonalInfoActivity.class));
    }
}
