package com.obdato.mumsay.mine;

import com.android.volley.ac;
import com.obdato.mumsay.volley.ApiErrorListener;

final class OpinionRequestErrorListener extends ApiErrorListener {

	final OpinionActivity activity;

	OpinionRequestErrorListener(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		super.a(error);
	}

}
