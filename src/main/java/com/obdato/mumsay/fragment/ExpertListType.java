package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that captures OutputVO<PageVO<AuthorVO>>, so the expert list response can be
 * parsed with its full generic type.
 */
final class ExpertListType extends TypeToken<OutputVO<PageVO<AuthorVO>>>
{
    final FragmentExpertSubscibe fragment;

    ExpertListType(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
