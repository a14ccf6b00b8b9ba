/*
 * Gson TypeToken that captures List<SearchVO> for deserializing a JSON array; it also keeps its
 * SearchResultActivity.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.SearchVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchVOListToken extends TypeToken<List<SearchVO>> {
    final SearchResultActivity activity;

    SearchVOListToken(SearchResultActivity activity) {
        this.activity = activity;
    }
}
