/*
 * Closes the hosting activity on click. When the fragment type is "fragmentTypeMyvote", it first
 * records through AppFlags that the guide was shown. Putting the constant first lets a null
 * fragmentType simply fail the check.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.AppFlags;

/**
 * 关闭当前页面
 */
final class BrowseVoteClickListener implements View.OnClickListener {
    final FragmentVote fragment;

    BrowseVoteClickListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onClick(View v) {
        if ("fragmentTypeMyvote".equals(fragment.fragmentType)) {
            AppFlags.getInstance().markGuideShown();
        }
        fragment.getActivity().finish();
    }
}
