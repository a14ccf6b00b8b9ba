/*
 * Gson TypeToken subclass capturing the raw OutputVO type, so the body's result has no declared
 * element type.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class MessagePushUpdateTypeToken extends TypeToken<OutputVO> {

    final MessagePushActivity owner;

    MessagePushUpdateTypeToken(MessagePushActivity owner) {
        this.owner = owner;
    }
}
