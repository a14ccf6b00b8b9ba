/*
 * Gson TypeToken subclass capturing the raw OutputVO type, holding the blog collection fragment
 * that created it.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogCollectionToken extends TypeToken<OutputVO> {

	final FragmentBlogCollection collection;

	BlogCollectionToken(FragmentBlogCollection collection) {
		this.collection = collection;
	}

}
