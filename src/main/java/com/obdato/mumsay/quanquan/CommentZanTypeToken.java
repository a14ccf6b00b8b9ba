package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson TypeToken subclass capturing the raw OutputVO type; it only keeps the adapter reference.
 */
final class CommentZanTypeToken extends TypeToken<OutputVO> {

	final CommentAdapter adapter;

	CommentZanTypeToken(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
