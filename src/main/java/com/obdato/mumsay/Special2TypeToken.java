/*
 * Gson type token for OutputVO<PageVO<SpecialVO>>, so a FragmentSpecial2 list reply is parsed with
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
class Special2TypeToken extends TypeToken<OutputVO<PageVO<SpecialVO>>> {
    private final FragmentSpecial2 fragment;

    Special2TypeToken(FragmentSpecial2 fragment) {
        this.fragment = fragment;
    }
}
