/*
 * Gson type token for the recommendation-label response, an output wrapper around the label
 * result, so the generic type survives parsing.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SearchFlagResultVO;
import com.google.gson.reflect.TypeToken;

/**
 * 推荐标签结果
 * 
 */
class TuiJianTypeToken extends TypeToken<OutputVO<SearchFlagResultVO>> {
    private final FragmentTuiJian fragment;

    TuiJianTypeToken(FragmentTuiJian fragment) {
        this.fragment = fragment;
    }
}
