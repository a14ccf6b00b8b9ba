/*
 * When the gold-points request succeeds, it reloads the user's account and shows a dialog with the
 * points string from the result. A failed answer only returns the base verdict.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class GoldsResponseListener extends ApiResponseListener {
	final FragmentPageHome home;
	
	GoldsResponseListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			home.loadUserAccount();
			OutputVO<String> output = (OutputVO<String>) object;
			String points = output.getBody().getResult();
			DialogHelper.showGoldDialog(home.getActivity(), points);
		}
		return super.isSuccess(object);
	}

}
