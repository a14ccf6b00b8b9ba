/*
 * On a successful response, stores the result list in body.toolList and shows the tool panel in
 * the given view. Unlike the special list, an empty but non-null list still shows the panel. The
 * base listener's success verdict is returned unchanged.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class ResultListListener extends ApiResponseListener {
	
	final View view;
	final FragmentHomeBody body;

	ResultListListener(FragmentHomeBody body, View view) {
		this.body = body;
		this.view = view;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			OutputVO outputVO = (OutputVO) response;
			ResultVO resultVO = outputVO.getBody();
			body.toolList = (List) resultVO.getResult();
			if (body.toolList != null) {
				body.showToolPanel(view);
			}
		}
		return super.isSuccess(response);
	}
	
}
