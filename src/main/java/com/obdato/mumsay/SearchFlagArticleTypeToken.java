/*
 * Captures the full generic type OutputVO<PageVO<SearchFlagArticleVO>> for Gson, which a plain
 * Class cannot carry. The activity field is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchFlagArticleVO;
import com.google.gson.reflect.TypeToken;

final class SearchFlagArticleTypeToken
        extends TypeToken<OutputVO<PageVO<SearchFlagArticleVO>>>
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleTypeToken(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }
}
