/*
 * Click handler that closes the activity hosting the given index page fragment; the clicked view
 * is ignored.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final FragmentIndexPage indexPage;

    FinishClickListener(FragmentIndexPage indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public final void onClick(View view) {
        indexPage.getActivity().finish();
    }
}
