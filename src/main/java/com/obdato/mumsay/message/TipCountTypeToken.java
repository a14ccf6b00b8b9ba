package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type for the hasUserTip.do response: an OutputVO wrapping a TipCountVO.
 */
final class TipCountTypeToken extends TypeToken<OutputVO<TipCountVO>> {

	final FragmentPageMessage page;

	TipCountTypeToken(FragmentPageMessage fragmentPageMessage) {
		this.page = fragmentPageMessage;
	}
}
