/*
 * Gson TypeToken for OutputVO<PageVO<TopicVO>>; the subclass keeps the full generic type at
 * runtime, so a paged topic response parses as that type.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class TopicPageTypeToken extends TypeToken<OutputVO<PageVO<TopicVO>>> {
	final FragmentTopic fragment;

	TopicPageTypeToken(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}
}
