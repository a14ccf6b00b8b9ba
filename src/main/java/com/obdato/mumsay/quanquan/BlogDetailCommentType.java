/*
 * Gson TypeToken subclass for BlogDetailActivity that captures OutputVO<BlogCommentVO>, so a
 * parsed body result is typed as one BlogCommentVO.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogDetailCommentType extends TypeToken<OutputVO<BlogCommentVO>> {
    final BlogDetailActivity activity;

    BlogDetailCommentType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
