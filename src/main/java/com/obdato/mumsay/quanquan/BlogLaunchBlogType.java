/*
 * Gson TypeToken subclass capturing OutputVO<BlogVO>, matching BlogLaunchPublishCallback's cast of
 * the body result to a single BlogVO.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogLaunchBlogType extends TypeToken<OutputVO<BlogVO>> {
    final BlogLaunchActivity activity;

    BlogLaunchBlogType(BlogLaunchActivity activity) {
        this.activity = activity;
    }
}
