/*
 * Success callback for message requests whose isSuccess result comes only from the base
 * ApiResponseListener check. It holds a reference to the fragment.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiResponseListener;

final class MessageSuccessListener extends ApiResponseListener {

	MessageSuccessListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(Object object) {
		super.isSuccess(object);
		return super.isSuccess(object);
	}
	
	final FragmentMessage fragment;
	
}
