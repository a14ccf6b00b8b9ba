/*
 * Right-view click handler for FragmentPageVote that opens MyVoteActivity through the host's
 * startActivityForLogin.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.mine.MyVoteActivity;

final class OpenMyVoteClickListener implements RightViewClickListener {
    final FragmentPageVote fragment;

    OpenMyVoteClickListener(FragmentPageVote fragmentPageVote) {
        this.fragment = fragmentPageVote;
    }

    @Override
    public final void onRightViewClickListener(View rightView) {
        // The host activity is cast to BaseActivity, so a FragmentPageVote hosted anywhere else
        // throws ClassCastException here.
        Intent intent = new Intent(fragment.getActivity(), MyVoteActivity.class);
        ((BaseActivity) fragment.getActivity()).startActivityForLogin(intent);
    }
}
