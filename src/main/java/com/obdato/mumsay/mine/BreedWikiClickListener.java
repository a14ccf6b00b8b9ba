package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

final class BreedWikiClickListener implements View.OnClickListener {
    final FragmentCollection collection;

    BreedWikiClickListener(FragmentCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(View v) {
        ((BaseActivity) collection.getActivity()).startBreedWikiPage();
    }
}
