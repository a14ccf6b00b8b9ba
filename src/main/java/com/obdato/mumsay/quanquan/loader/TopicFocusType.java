/*
 * Gson TypeToken subclass that gives the raw OutputVO as the parse type for the follow-topic
 * request.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class TopicFocusType extends TypeToken<OutputVO> {
		
	final TopicListLoader owner;
	
	TopicFocusType(TopicListLoader owner) {
		super();
		this.owner = owner;
	}
	
}
