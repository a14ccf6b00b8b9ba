package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for an OutputVO response with no generic body type.
 */
final class CommentDetailTypeToken extends TypeToken<OutputVO> {

    final CommentDetailActivity activity;

    CommentDetailTypeToken(CommentDetailActivity activity) {
        this.activity = activity;
    }
}
