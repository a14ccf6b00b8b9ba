/*
 * Gson type token for OutputVO<List<AdvertisingVO>>, so the advertising request can parse its JSON
 * into that generic type.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdvertisingTypeToken extends TypeToken<OutputVO<List<AdvertisingVO>>> {
    final FragmentPageNews fragment;

    AdvertisingTypeToken(FragmentPageNews fragment) {
        this.fragment = fragment;
    }
}
