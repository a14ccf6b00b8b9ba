/*
 * Gson TypeToken subclass for BlogDetailActivity capturing the raw OutputVO type without a generic
 * body argument.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogDetailOutputType extends TypeToken<OutputVO> {
    final BlogDetailActivity activity;

    BlogDetailOutputType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
