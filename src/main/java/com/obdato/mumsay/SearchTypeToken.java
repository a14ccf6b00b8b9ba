/*
 * Captures OutputVO<PageVO<SearchVO>> as a full generic type for Gson to deserialize search
 * responses. The activity field is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchVO;
import com.google.gson.reflect.TypeToken;

final class SearchTypeToken extends TypeToken<OutputVO<PageVO<SearchVO>>>
{
    final SearchActivity activity;

    SearchTypeToken(SearchActivity paramSearchActivity)
    {
        activity = paramSearchActivity;
    }
}
