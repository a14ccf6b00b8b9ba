/*
 * Gson TypeToken that carries the full generic type OutputVO<SpecialDetailVO>, which
 * SpecialIntroResponseListener later casts the response to.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SpecialDetailVO;
import com.google.gson.reflect.TypeToken;

final class SpecialDetailTypeToken extends TypeToken<OutputVO<SpecialDetailVO>> {
    final SpecialIntroActivity activity;

    SpecialDetailTypeToken(SpecialIntroActivity activity) {
        this.activity = activity;
    }
}
