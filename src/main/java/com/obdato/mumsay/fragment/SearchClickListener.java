/*
 * Opens SearchFlagActivity from whichever fragment owns this listener, passing a fixed title
 * string under the web_title2 extra. It serves both as a plain click listener and as a
 * RightViewClickListener. The right-view callback just forwards to onClick, so both paths start
 * the same screen.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.SearchFlagActivity;

/**
 * The search button of FragmentIndexPage, and the action bar's right view of FragmentTime.
 */
final class SearchClickListener implements View.OnClickListener, RightViewClickListener {
    final BaseFragment indexPage;

    SearchClickListener(BaseFragment indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(indexPage.getActivity(),
                SearchFlagActivity.class);
        intent.putExtra("web_title2", "妈妈学堂");
        indexPage.getActivity().startActivity(intent);
    }

    @Override
    public final void onRightViewClickListener(View view) {
        onClick(view);
    }
}
