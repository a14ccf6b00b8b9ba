/*
 * Gson TypeToken capturing OutputVO<String>, the shape whose body result is a plain string.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ArticleStringTypeToken extends TypeToken<OutputVO<String>> {
    final WebPageArticleDetailActivity activity;

    ArticleStringTypeToken(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }
}
