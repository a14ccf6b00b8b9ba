/*
 * Gson TypeToken subclass whose generic superclass records OutputVO<PageVO<MessageVO>>, which lets
 * Gson deserialize the nested paged message response despite type erasure.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class MessagePageTypeToken extends
		TypeToken<OutputVO<PageVO<MessageVO>>> {
	
	MessagePageTypeToken(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	final FragmentMessage fragment;
	
}
