/*
 * Gson type token that parses a topic info response as OutputVO<TopicVO>, the type
 * TopicInfoCallback casts its response to.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class TopicVoTypeToken extends TypeToken<OutputVO<TopicVO>> {
    private final TopicDetailActivity activity;

    TopicVoTypeToken(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
