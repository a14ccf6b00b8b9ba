/*
 * Gson TypeToken subclass capturing the raw OutputVO type; it only keeps the adapter reference.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class DeleteCommentTypeToken extends TypeToken<OutputVO> {

	final CommentAdapter adapter;

	DeleteCommentTypeToken(CommentAdapter adapter) {
		this.adapter = adapter;
	}

}
