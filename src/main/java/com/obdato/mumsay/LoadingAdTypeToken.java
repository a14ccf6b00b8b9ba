/*
 * Gson type token that describes the splash-ad response shape, a list of ads inside an output
 * wrapper, so the generic type survives parsing.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LoadingAdTypeToken extends TypeToken<OutputVO<List<AdvertisingVO>>> {
    private final LoadingActivity activity;

    LoadingAdTypeToken(LoadingActivity activity) {
        this.activity = activity;
    }
}
