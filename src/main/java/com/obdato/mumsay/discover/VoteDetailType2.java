/*
 * Gson type token for a vote detail reply, an OutputVO whose body wraps a VoteVO.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VoteVO;
import com.google.gson.reflect.TypeToken;

final class VoteDetailType2 extends TypeToken<OutputVO<VoteVO>> {
    final FragmentDiscoverHome home;

    VoteDetailType2(FragmentDiscoverHome home) {
        this.home = home;
    }
}
