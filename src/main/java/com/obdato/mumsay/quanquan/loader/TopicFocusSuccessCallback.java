/*
 * When a follow request succeeds, sets the topic's focus status to 1 and posts the topic to the
 * loader's handler, using that same 1 as the message code.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicFocusSuccessCallback extends ApiResponseListener {
	
	final TopicListLoader owner;
	final TopicVO topic;
	final int focusStatus;
	
	TopicFocusSuccessCallback(TopicListLoader owner, TopicVO topicVO) {
		super();
		this.owner = owner;
		this.topic = topicVO;
		this.focusStatus = 1;
	}
	
	@Override
	public final boolean isSuccess(Object data) {
		if (super.isSuccess(data)) {
			topic.setFocusStatus(focusStatus);
			owner.sendMessageWithData(focusStatus, topic);
		}
		return super.isSuccess(data);
	}
	
}
