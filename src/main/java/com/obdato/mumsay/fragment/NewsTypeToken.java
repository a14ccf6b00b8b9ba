/*
 * Gson type token for OutputVO<PageVO<NewsVO>>, letting the news request parse its JSON into that
 * generic page type.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NewsTypeToken extends TypeToken<OutputVO<PageVO<NewsVO>>> {
    final FragmentPageNews fragment;

    NewsTypeToken(FragmentPageNews fragment) {
        this.fragment = fragment;
    }
}
