/*
 * Gson type token for OutputVO<PageVO<SpecialArticleVO>>, so an article-list reply is parsed with
 * its generic element types kept.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SpecialArticleVO;
import com.google.gson.reflect.TypeToken;

final class ArticleListTypeToken extends TypeToken<OutputVO<PageVO<SpecialArticleVO>>> {
    final SpecialIntroActivity activity;

    ArticleListTypeToken(SpecialIntroActivity activity) {
        this.activity = activity;
    }
}
