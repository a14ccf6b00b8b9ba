package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Raw OutputVO type token; the type of the body's result is left open.
 */
final class MessagePushRawTypeToken extends TypeToken<OutputVO> {

    final MessagePushActivity owner;

    MessagePushRawTypeToken(MessagePushActivity owner) {
        this.owner = owner;
    }
}
