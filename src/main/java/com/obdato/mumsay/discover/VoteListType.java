/*
 * Gson type token for OutputVO<PageVO<VoteVO>>, the shape that VoteListLoadSuccessListener casts a
 * successful vote-list reply to.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.VoteVO;
import com.google.gson.reflect.TypeToken;

final class VoteListType extends TypeToken<OutputVO<PageVO<VoteVO>>> {
    final FragmentVote fragment;

    VoteListType(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }
}
