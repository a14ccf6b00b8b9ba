/*
 * Gson type token for a raw OutputVO, holding the opinion activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class OpinionResultType extends TypeToken<OutputVO> {

	final OpinionActivity activity;

	OpinionResultType(OpinionActivity activity) {
		this.activity = activity;
	}

}
