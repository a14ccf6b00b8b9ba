/*
 * A tap calls startBreedWikiPage on the collection fragment's activity. That activity must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

final class ArticleBrowseClickListener implements View.OnClickListener {
    final FragmentCollection collection;

    ArticleBrowseClickListener(FragmentCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(View v) {
        ((BaseActivity) collection.getActivity()).startBreedWikiPage();
    }
}
