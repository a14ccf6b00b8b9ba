/*
 * Gson type token for an OutputVO holding a UserAccountVO, matching the cast in
 * PersonalAccountListener, with FragmentPersonal as owner.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.google.gson.reflect.TypeToken;

final class PersonalAccountTypeToken extends TypeToken<OutputVO<UserAccountVO>> {

    final FragmentPersonal owner;

    PersonalAccountTypeToken(FragmentPersonal owner) {
        this.owner = owner;
    }
}
