package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for OutputVO<Object>, used for a subscribe response whose result is left
 * untyped.
 */
final class ExpertSubscribeResultType extends TypeToken<OutputVO<Object>>
{
    final FragmentExpertSubscibe fragment;

    ExpertSubscribeResultType(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
