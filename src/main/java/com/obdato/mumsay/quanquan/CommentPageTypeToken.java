/*
 * Subclasses Gson's TypeToken to keep the generic type of an output wrapper around a page of blog
 * comments for parsing.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class CommentPageTypeToken extends TypeToken<OutputVO<PageVO<BlogCommentVO>>> {

    final CommentDetailActivity activity;

    CommentPageTypeToken(CommentDetailActivity activity) {
        this.activity = activity;
    }
}
