/*
 * Click handler that opens VoteLaunchActivity from the fragment's host activity.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到 发起投票 页面
 */
final class LaunchVoteClickListener implements View.OnClickListener {
    final FragmentVote fragment;

    LaunchVoteClickListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() is used twice, so this only works while the fragment is attached to an
        // activity.
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), VoteLaunchActivity.class));
    }
}
