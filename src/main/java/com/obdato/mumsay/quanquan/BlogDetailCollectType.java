/*
 * Gson TypeToken subclass for BlogDetailActivity that captures the plain OutputVO type, leaving
 * the body result untyped.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogDetailCollectType extends TypeToken<OutputVO> {
    final BlogDetailActivity activity;

    BlogDetailCollectType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
