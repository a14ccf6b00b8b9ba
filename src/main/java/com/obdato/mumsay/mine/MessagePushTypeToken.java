/*
 * Gson type token for an OutputVO holding a PushSwitchVO, the reply type
 * MessagePushSuccessListener casts to.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PushSwitchVO;
import com.google.gson.reflect.TypeToken;

final class MessagePushTypeToken extends TypeToken<OutputVO<PushSwitchVO>> {

    final MessagePushActivity owner;

    MessagePushTypeToken(MessagePushActivity owner) {
        this.owner = owner;
    }
}
