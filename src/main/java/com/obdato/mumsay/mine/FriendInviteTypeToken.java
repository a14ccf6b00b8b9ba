/*
 * Gson type token for a raw OutputVO reply, carrying FriendInviteActivity as an extra owner field.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class FriendInviteTypeToken extends TypeToken<OutputVO> {

    final FriendInviteActivity owner;

    FriendInviteTypeToken(FriendInviteActivity owner) {
        this.owner = owner;
    }
}
