/*
 * Gson TypeToken subclass that keeps the generic type OutputVO<VoteVO> at runtime for
 * deserialization.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VoteVO;
import com.google.gson.reflect.TypeToken;

final class EssenceVoteTypeToken extends TypeToken<OutputVO<VoteVO>> {

    final FragmentBlog blog;

    EssenceVoteTypeToken(FragmentBlog blog) {
        this.blog = blog;
    }
}
