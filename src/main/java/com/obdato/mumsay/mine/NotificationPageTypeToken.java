/*
 * Gson type token for an OutputVO wrapping a PageVO of MessageVO items, with FragmentNotification
 * kept as owner.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NotificationPageTypeToken extends TypeToken<OutputVO<PageVO<MessageVO>>> {
    final FragmentNotification owner;

    NotificationPageTypeToken(FragmentNotification owner) {
        this.owner = owner;
    }
}
