/*
 * Captures the same OutputVO<PageVO<MessageVO>> type as a Gson TypeToken subclass, so it
 * deserializes a paged message response the same way as the other message token.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class MessagePageTypeTokenAlt extends TypeToken<OutputVO<PageVO<MessageVO>>> {

	MessagePageTypeTokenAlt(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	final FragmentMessage fragment;
	
}
