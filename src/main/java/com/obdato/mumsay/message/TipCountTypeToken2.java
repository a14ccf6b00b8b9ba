package com.obdato.mumsay.message;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.google.gson.reflect.TypeToken;

final class TipCountTypeToken2 extends TypeToken<OutputVO<TipCountVO>>{
	
	final MyMessageActivity activity;
	
	TipCountTypeToken2(MyMessageActivity activity) {
		this.activity = activity;
	}
}
