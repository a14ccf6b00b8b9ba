/*
 * Gson type token that parses a topic-detail response whose body result is a String.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class StringOutputTypeToken extends TypeToken<OutputVO<String>> {
    private final TopicDetailActivity activity;

    StringOutputTypeToken(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
