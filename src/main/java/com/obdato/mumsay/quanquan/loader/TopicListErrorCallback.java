/*
 * Error listener for topic list requests. After ApiErrorListener handles the error, it sends
 * message 102 to the loader's handler, whichever list failed.
 */
package com.obdato.mumsay.quanquan.loader;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicListErrorCallback extends ApiErrorListener {
	
	final TopicListLoader owner;
	
	TopicListErrorCallback(TopicListLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		owner.sendMessage(102);
	}
	
}
