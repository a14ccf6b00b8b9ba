/*
 * Gson TypeToken subclass capturing the full generic type OutputVO<PageVO<BlogVO>>, so a paged
 * blog reply parses without type erasure.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class BlogPageToken extends TypeToken<OutputVO<PageVO<BlogVO>>> {

	final FragmentBlogCollection collection;

	BlogPageToken(FragmentBlogCollection collection) {
		this.collection = collection;
	}

}
