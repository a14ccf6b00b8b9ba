/*
 * Gson TypeToken subclass that captures OutputVO<DueDetailVO>, keeping the generic argument
 * available at runtime so Gson can deserialize it.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.DueDetailVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ArticleDueDetailTypeToken extends TypeToken<OutputVO<DueDetailVO>> {
    final WebPageArticleDetailActivity activity;

    ArticleDueDetailTypeToken(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }
}
