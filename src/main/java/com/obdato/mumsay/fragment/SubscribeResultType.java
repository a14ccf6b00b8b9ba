package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for OutputVO<Object>, used for a subscribe response whose result is untyped.
 */
final class SubscribeResultType extends TypeToken<OutputVO<Object>>
{
    final FragmentSubscibe fragment;

    SubscribeResultType(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
