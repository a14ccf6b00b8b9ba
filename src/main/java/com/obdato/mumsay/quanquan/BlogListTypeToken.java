/*
 * Subclasses Gson's TypeToken so the full generic type, an output wrapper around a page of blogs,
 * stays available at runtime for parsing the blog list response.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class BlogListTypeToken extends TypeToken<OutputVO<PageVO<BlogVO>>> {

    final FragmentBlog blog;

    BlogListTypeToken(FragmentBlog blog) {
        this.blog = blog;
    }
}
