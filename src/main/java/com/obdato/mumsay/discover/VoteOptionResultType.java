/*
 * Gson type token for the raw OutputVO returned by voting.do, tied to the click listener that
 * sends the request.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

// 点击项类型
final class VoteOptionResultType extends TypeToken<OutputVO> {
	final VoteOptionClickListener clickListener;

	VoteOptionResultType(VoteOptionClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
