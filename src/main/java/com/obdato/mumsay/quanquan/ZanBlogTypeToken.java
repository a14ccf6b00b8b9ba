/*
 * Gson type token that decodes a blog like response as a raw OutputVO with no typed body.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ZanBlogTypeToken extends TypeToken<OutputVO>{
	final FragmentBlogMyJoined joined;
	
	ZanBlogTypeToken(FragmentBlogMyJoined fragmentblogmyjoined){
		super();
		joined = fragmentblogmyjoined;
	}
}
