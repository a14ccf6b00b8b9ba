/*
 * Gson TypeToken for the raw OutputVO type, used when the body's result type is left
 * unparameterized.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ArticleOutputTypeToken extends TypeToken<OutputVO> {
    final WebPageArticleDetailActivity activity;

    ArticleOutputTypeToken(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }
}
