/*
 * Error listener for the follow-topic request. After ApiErrorListener handles the error, it sends
 * message 108 to the loader's handler, following the 109 sent before the request.
 */
package com.obdato.mumsay.quanquan.loader;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicFocusErrorCallback extends ApiErrorListener {
	
	final TopicListLoader owner;
	
	TopicFocusErrorCallback(TopicListLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		owner.sendMessage(108);
	}
	
}
