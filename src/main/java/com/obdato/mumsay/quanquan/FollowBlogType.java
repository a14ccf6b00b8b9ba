/*
 * Gson type token that decodes the follow response as a raw OutputVO with no typed body.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class FollowBlogType extends TypeToken<OutputVO> {
    final BlogDetailActivity activity;

    FollowBlogType(BlogDetailActivity activity) {
        this.activity = activity;
    }
}
