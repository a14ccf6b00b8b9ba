/*
 * Gson type token for a topic reply, an OutputVO whose body holds a TopicVO.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class TopicDetailType extends TypeToken<OutputVO<TopicVO>> {
    final VoteListActivity activity;

    TopicDetailType(VoteListActivity activity) {
        this.activity = activity;
    }
}
