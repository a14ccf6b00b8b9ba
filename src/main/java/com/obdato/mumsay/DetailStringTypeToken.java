/*
 * Gson TypeToken capturing OutputVO<String> for responses whose body result is a string.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class DetailStringTypeToken extends TypeToken<OutputVO<String>> {
    final WebPageDetailActivity activity;

    DetailStringTypeToken(WebPageDetailActivity activity) {
        this.activity = activity;
    }
}
