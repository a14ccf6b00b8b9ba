/*
 * Once a vote answer succeeds, the local VoteVO is updated to match the accepted vote. The user's
 * choice is recorded, and both the total and the chosen label's tally go up by one. The fragment's
 * option views are then rebuilt so they show the new numbers. A failed answer leaves the vote
 * untouched and only returns the base verdict.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class VoteSubmitListener extends ApiResponseListener {
    final FragmentDiscoverHome home;
    final VoteVO vote;
    final String selectedLabel;
    final int labelIndex;

    VoteSubmitListener(FragmentDiscoverHome home, VoteVO vote, String selectedLabel, int labelIndex) {
        this.home = home;
        this.vote = vote;
        this.selectedLabel = selectedLabel;
        this.labelIndex = labelIndex;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            vote.setSelfVote(selectedLabel);
            vote.setCount(vote.getCount() + 1);
            // labelIndex 0 to 3 maps to label counters 1 to 4, so index 2 raises MmVoteLabelNum3.
            // Any other index raises only the total.
            switch (labelIndex) {
                case 0:
                    vote.setMmVoteLabelNum1(vote.getMmVoteLabelNum1() + 1);
                    break;
                case 1:
                    vote.setMmVoteLabelNum2(vote.getMmVoteLabelNum2() + 1);
                    break;
                case 2:
                    vote.setMmVoteLabelNum3(vote.getMmVoteLabelNum3() + 1);
                    break;
                case 3:
                    vote.setMmVoteLabelNum4(vote.getMmVoteLabelNum4() + 1);
                    break;
            }
            // The old option rows are cleared before refreshVoteOptions draws the options again
            // from the updated counts.
            home.voteOptionLayout.removeAllViews();
            FragmentDiscoverHome.refreshVoteOptions(home, home.voteOptionLayout, vote);
        }
        return super.isSuccess(object);
    }
}
