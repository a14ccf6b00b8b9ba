/*
 * Gson type token for a raw OutputVO, holding the opinion activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class OpinionOutputType extends TypeToken<OutputVO> {

	final OpinionActivity activity;

	OpinionOutputType(OpinionActivity activity) {
		this.activity = activity;
	}

}
