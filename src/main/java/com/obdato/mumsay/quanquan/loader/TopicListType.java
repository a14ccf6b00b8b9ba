/*
 * Gson TypeToken subclass naming OutputVO<PageVO<TopicVO>>, so each topic list response parses
 * into a page of TopicVO entries.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.TopicVO;
import com.google.gson.reflect.TypeToken;

final class TopicListType extends TypeToken<OutputVO<PageVO<TopicVO>>> {
		
	final TopicListLoader owner;
	
	TopicListType(TopicListLoader owner) {
		super();
		this.owner = owner;
	}
	
}
