/*
 * Gson type token under which the detail page's vote submission answer is parsed into an OutputVO.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class VotingResultType extends TypeToken<OutputVO> {
    final VoteDetailActivity activity;

    VotingResultType(VoteDetailActivity activity) {
        this.activity = activity;
    }
}
