/*
 * Gson type token that captures OutputVO<PageVO<AuthorVO>>, so a request can parse a page of
 * authors with its full generic type.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class AuthorPageType extends TypeToken<OutputVO<PageVO<AuthorVO>>>
{
    final FragmentSubscibe fragment;

    AuthorPageType(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }
}
