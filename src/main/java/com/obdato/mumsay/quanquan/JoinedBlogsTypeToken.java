/*
 * Gson type token capturing OutputVO<PageVO<CommentBlogVO>>, so the joined-blogs response decodes
 * into a paged list of blog entries for FragmentBlogMyJoined.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.CommentBlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class JoinedBlogsTypeToken extends TypeToken<OutputVO<PageVO<CommentBlogVO>>> {
    final FragmentBlogMyJoined joined;

    JoinedBlogsTypeToken(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }
}
