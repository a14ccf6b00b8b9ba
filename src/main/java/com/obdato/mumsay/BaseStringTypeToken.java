/*
 * Gson TypeToken capturing OutputVO<String>, held together with a BaseActivity reference.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BaseStringTypeToken extends TypeToken<OutputVO<String>> {
    final BaseActivity activity;

    BaseStringTypeToken(BaseActivity activity) {
        this.activity = activity;
    }
}
