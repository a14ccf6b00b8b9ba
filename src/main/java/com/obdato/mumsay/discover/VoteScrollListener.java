/*
 * Hides or shows the host activity's top area as the vote list scrolls. Only two hosts are
 * handled, VoteListActivity and PersonalActivity; any other host is left alone.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.personal.PersonalActivity;
import com.obdato.mumsay.view.ScrollInterfacedListView;

final class VoteScrollListener implements ScrollInterfacedListView.OnDetectScrollListener {
    final FragmentVote fragment;

    VoteScrollListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onDownScrolling() {
        // Any downward scroll hides the top area, regardless of list position.
        if (fragment.getActivity() instanceof VoteListActivity) {
            ((VoteListActivity) fragment.getActivity()).hideDescription();
        } else if (fragment.getActivity() instanceof PersonalActivity){
            ((PersonalActivity) fragment.getActivity()).hideHead();
        }
    }

    @Override
    public final void onUpScrolling() {
        // The top area returns only when the list sits at its very top: position 0 is first and
        // its top edge is at 0. getChildAt(0) needs at least one laid-out row, or this throws
        // NullPointerException.
        if (fragment.listView.getFirstVisiblePosition() == 0 && fragment.listView.getChildAt(0).getTop() == 0) {
            if (fragment.getActivity() instanceof VoteListActivity) {
                ((VoteListActivity) fragment.getActivity()).showDescription();
            } else if (fragment.getActivity() instanceof PersonalActivity) {
                ((PersonalActivity) fragment.getActivity()).showHead();
            }
        }
    }
}
