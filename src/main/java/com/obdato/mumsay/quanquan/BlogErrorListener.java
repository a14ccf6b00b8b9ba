/*
 * Handles a failed blog request by passing the error straight to the shared error handling and
 * adding nothing of its own.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogErrorListener extends ApiErrorListener {

	final BlogDetailActivity activity;

	BlogErrorListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
