/*
 * Pins the generic type OutputVO<PageVO<NewsVO>> through a TypeToken subclass so a news page
 * response keeps its nested body type when decoded.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class NewsPageResultType extends TypeToken<OutputVO<PageVO<NewsVO>>> {

	final AuthorHomeActivity activity;

	NewsPageResultType(AuthorHomeActivity authorhomeactivity) {
		activity = authorhomeactivity;
	}
}
