/*
 * Subclassing TypeToken keeps OutputVO<TipCountVO> at runtime, so Gson can parse the tip count
 * reply for MyMessageActivity.
 */
package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.google.gson.reflect.TypeToken;

final class MyMessageTipCountTypeToken extends TypeToken<OutputVO<TipCountVO>>{
	
	final MyMessageActivity activity;
	
	MyMessageTipCountTypeToken(MyMessageActivity activity) {
		this.activity = activity;
	}
}
