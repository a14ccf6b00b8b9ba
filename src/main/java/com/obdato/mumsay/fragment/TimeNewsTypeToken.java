package com.obdato.mumsay.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;

/** previewTopic.do answers a page of MMSchoolVO, which showNews reads. */
final class TimeNewsTypeToken extends TypeToken<OutputVO<PageVO<MMSchoolVO>>> {
	final FragmentTimeNews news;

	TimeNewsTypeToken(FragmentTimeNews news) {
		this.news = news;
	}
}
