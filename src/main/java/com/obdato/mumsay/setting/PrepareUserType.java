/*
 * A Gson TypeToken for OutputVO<UserVO>. Its getType() tells the preparation save request how to
 * parse the response.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class PrepareUserType extends TypeToken<OutputVO<UserVO>> {
    final StatusPrepareActivity activity;

    PrepareUserType(StatusPrepareActivity prepareActivity)
    {
        activity = prepareActivity;
    }
}
