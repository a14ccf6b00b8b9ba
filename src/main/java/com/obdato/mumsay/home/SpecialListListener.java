/*
 * On a successful response, saves the result list to body.specialList, overwriting it even with
 * null, and refreshes the special gallery only when the list has at least one entry; the base
 * listener's success verdict is returned.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class SpecialListListener extends ApiResponseListener {
	
	final FragmentHomeBody body;

	SpecialListListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			OutputVO outputVO = (OutputVO) response;
			ResultVO resultVO = outputVO.getBody();
			body.specialList = (List) resultVO.getResult();
			if (body.specialList != null && body.specialList.size() > 0) {
				body.refreshSpecialGallery();
			}
		}
		return super.isSuccess(response);
	}
	
}
