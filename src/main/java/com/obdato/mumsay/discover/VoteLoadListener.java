/*
 * On a successful vote reply, it unwraps OutputVO and then ResultVO down to the VoteVO and passes
 * it to FragmentDiscoverHome.showVote; a null result leaves the fragment unchanged.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class VoteLoadListener extends ApiResponseListener {
    final FragmentDiscoverHome home;

    VoteLoadListener(FragmentDiscoverHome home) {
        this.home = home;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            OutputVO<VoteVO> out = (OutputVO<VoteVO>) object;
            ResultVO<VoteVO> resultVO = out.getBody();
            VoteVO voteDetail = resultVO.getResult();
            if (voteDetail != null) {
                FragmentDiscoverHome.showVote(home, voteDetail);
            }
        }
        // Returns the base verdict whether or not a vote was shown.
        return super.isSuccess(object);
    }
}
