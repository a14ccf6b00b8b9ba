/*
 * Gson TypeToken subclass capturing OutputVO<PageVO<TopicVO>>, the shape BlogTopicListCallback
 * relies on when it casts the body result to PageVO.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class BlogTopicListPageType extends TypeToken<OutputVO<PageVO<TopicVO>>> {
    final BlogTopicListActivity activity;

    BlogTopicListPageType(BlogTopicListActivity activity) {
        this.activity = activity;
    }
}
