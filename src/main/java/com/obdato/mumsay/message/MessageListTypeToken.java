package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type for the viewUserNotice.do response: an OutputVO wrapping a PageVO of MessageVO.
 */
final class MessageListTypeToken extends TypeToken<OutputVO<PageVO<MessageVO>>> {

	final MessageListActivity activity;

	MessageListTypeToken(MessageListActivity messageListActivity) {
		this.activity = messageListActivity;
	}
}
