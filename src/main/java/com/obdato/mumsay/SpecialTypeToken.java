/*
 * Gson type token for OutputVO<PageVO<SpecialVO>>, so a FragmentSpecial list reply is parsed with
 * its generic element types kept.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.google.gson.reflect.TypeToken;

/**
 * 专题列表
 * 
 */
class SpecialTypeToken extends TypeToken<OutputVO<PageVO<SpecialVO>>> {
    private final FragmentSpecial fragment;

    SpecialTypeToken(FragmentSpecial fragment) {
        this.fragment = fragment;
    }
}
