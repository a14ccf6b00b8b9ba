/*
 * Captures the nested type OutputVO<PageVO<NewsVO>> for Gson, so a paged news response can be
 * parsed into typed objects.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NewsPageTypeToken extends TypeToken<OutputVO<PageVO<NewsVO>>> {
	
	final FragmentHomeBody body;

	NewsPageTypeToken(FragmentHomeBody body) {
		this.body = body;
	}
	
}
