/*
 * Error callback for message requests that only applies the base ApiErrorListener handling while
 * holding a reference to the fragment.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class MessageErrorHandler extends ApiErrorListener {
	
	MessageErrorHandler(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}
	
	final FragmentMessage fragment;
	
}
