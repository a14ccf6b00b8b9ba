/*
 * Gives Gson the full generic type of a paged comment response, so the body parses into typed
 * comment pages.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class BlogDetailTypeToken extends TypeToken<OutputVO<PageVO<BlogCommentVO>>> {

	final BlogDetailActivity activity;

	BlogDetailTypeToken(BlogDetailActivity activity) {
		this.activity = activity;
	}

}
