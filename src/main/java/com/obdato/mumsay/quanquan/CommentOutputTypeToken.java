package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Captures the OutputVO type so Gson can parse responses into it.
 */
final class CommentOutputTypeToken extends TypeToken<OutputVO> {

	final CommentAdapter adapter;

	CommentOutputTypeToken(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
