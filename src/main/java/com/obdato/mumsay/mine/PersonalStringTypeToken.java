/*
 * Gson type token for an OutputVO with a String result, keeping FragmentPersonal as owner.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class PersonalStringTypeToken extends TypeToken<OutputVO<String>> {
    PersonalStringTypeToken(FragmentPersonal owner) {
        this.owner = owner;
    }

    final FragmentPersonal owner;
}
