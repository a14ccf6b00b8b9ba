/*
 * A Gson TypeToken that captures the generic type OutputVO<UserVO>. The fragment reference is
 * stored but is not read here.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class PregnancyResponseType extends TypeToken<OutputVO<UserVO>> {
    final FragmentStatusPregancy fragment;

    PregnancyResponseType(FragmentStatusPregancy pregancyFragment)
    {
        fragment = pregancyFragment;
    }
}
