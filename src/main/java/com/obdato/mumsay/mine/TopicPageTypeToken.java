/*
 * Gson TypeToken subclass that keeps the full generic type OutputVO<PageVO<TopicVO>> at runtime
 * for deserialization.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class TopicPageTypeToken extends
		TypeToken<OutputVO<PageVO<TopicVO>>> {
	
	TopicPageTypeToken(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	final FragmentMyTopic fragment;
	
}
