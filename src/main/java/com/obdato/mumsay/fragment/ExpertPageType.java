package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that captures OutputVO<PageVO<AuthorVO>>, giving the full generic type needed to
 * parse a page of authors.
 */
final class ExpertPageType extends TypeToken<OutputVO<PageVO<AuthorVO>>>
{
    final FragmentExpertSubscibe fragment;

    ExpertPageType(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
