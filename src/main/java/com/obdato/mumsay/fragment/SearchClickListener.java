package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.SearchFlagActivity;

final class SearchClickListener implements View.OnClickListener {
    final FragmentIndexPage indexPage;

    SearchClickListener(FragmentIndexPage indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(indexPage.getActivity(),
                SearchFlagActivity.class);
        // A fixed title string is passed to SearchFlagActivity under the "web_title2" extra.
        intent.putExtra("web_title2", "妈妈学堂");
        indexPage.getActivity().startActivity(intent);
    }
}
