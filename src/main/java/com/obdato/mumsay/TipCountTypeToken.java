package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.google.gson.reflect.TypeToken;

/**
 * A subclass lets Gson see OutputVO<TipCountVO> as a full generic type at runtime.
 */
final class TipCountTypeToken extends TypeToken<OutputVO<TipCountVO>> {
	final MainActivity activity;

	TipCountTypeToken(MainActivity mainActivity) {
		activity = mainActivity;
	}
}
