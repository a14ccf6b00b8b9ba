package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that captures OutputVO<PageVO<NewsVO>>, so a page of news items can be parsed
 * with its full generic type.
 */
final class NewsPageType extends TypeToken<OutputVO<PageVO<NewsVO>>>
{
    final FragmentSubscibe fragment;

    NewsPageType(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
