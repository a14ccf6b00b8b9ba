/*
 * Gson type token for the follow-status reply, an OutputVO whose body carries a String result.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class FollowStatusType extends TypeToken<OutputVO<String>> {
    final VoteListActivity activity;

    FollowStatusType(VoteListActivity activity) {
        this.activity = activity;
    }
}
