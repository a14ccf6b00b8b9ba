/*
 * Gson TypeToken subclass that captures OutputVO<List<BlogVO>>, the shape BlogDetailBodyCallback
 * relies on when it casts the body result to a List.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BlogDetailListType extends TypeToken<OutputVO<List<BlogVO>>> {
    final BlogDetailActivity activity;

    BlogDetailListType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
