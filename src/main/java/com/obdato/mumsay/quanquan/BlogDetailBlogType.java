/*
 * Gson TypeToken subclass for BlogDetailActivity that captures the raw OutputVO type, with no type
 * argument.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogDetailBlogType extends TypeToken<OutputVO> {
    final BlogDetailActivity activity;

    BlogDetailBlogType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
