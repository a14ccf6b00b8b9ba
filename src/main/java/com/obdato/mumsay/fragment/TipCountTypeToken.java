/*
 * Gson type token that captures OutputVO<TipCountVO>, so the tip count response is parsed with its
 * generic body type.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.google.gson.reflect.TypeToken;

final class TipCountTypeToken extends TypeToken<OutputVO<TipCountVO>> {
    final FragmentPageMessage messagePage;

    TipCountTypeToken(FragmentPageMessage messagePage) {
        this.messagePage = messagePage;
    }
}
