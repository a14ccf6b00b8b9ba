/*
 * Captures OutputVO<PageVO<SearchVO>> as a full generic type for Gson to deserialize search
 * results. The activity reference is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchVO;
import com.google.gson.reflect.TypeToken;

final class SearchResultTypeToken extends TypeToken<OutputVO<PageVO<SearchVO>>>
{
    final SearchResultActivity activity;

    SearchResultTypeToken(SearchResultActivity paramSearchResultActivity)
    {
        activity = paramSearchResultActivity;
    }
}
