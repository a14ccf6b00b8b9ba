/*
 * Gson type token describing an OutputVO whose result is a String, with InviteFriendActivity kept
 * as owner.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class InviteFriendStringTypeToken extends TypeToken<OutputVO<String>> {
    final InviteFriendActivity owner;

    InviteFriendStringTypeToken(InviteFriendActivity owner) {
        this.owner = owner;
    }
}
