/*
 * Gson type token that decodes a topic follow response as a raw OutputVO with no typed body.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class TopicFollowTypeToken extends TypeToken<OutputVO> {
    private final TopicDetailActivity activity;

    TopicFollowTypeToken(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
