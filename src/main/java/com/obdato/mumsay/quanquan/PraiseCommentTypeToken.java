/*
 * Gson type token that decodes the comment like response as a raw OutputVO with no typed body.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class PraiseCommentTypeToken extends TypeToken<OutputVO> {

    final CommentDetailActivity activity;

    PraiseCommentTypeToken(CommentDetailActivity activity) {
        this.activity = activity;
    }
}
