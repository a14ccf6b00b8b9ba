/*
 * On click, builds a vaccine-content page URL from the vaccine id and the signed-in user's id,
 * opens it in WebPageDetailActivity via "web_url", and logs the id as a "jrtx" event, the same
 * event the pregnancy-check items use.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.WebPageDetailActivity;
import com.obdato.mumsay.entity.VaccineVO;

final class VaccineClickListener implements View.OnClickListener {
	
	final VaccineVO vaccine;
	final FragmentHomeBody body;

	VaccineClickListener(FragmentHomeBody body, VaccineVO vaccine) {
		this.body = body;
		this.vaccine = vaccine;
	}

	@Override
	public final void onClick(View v) {
		// A null user VO in UserSession makes this line throw before any screen opens.
		String url = "http://h5.mobile.example/web/vaccine_content.html?&mid=" + vaccine.getId()
				+ "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
		Intent intent = new Intent(body.getActivity(), WebPageDetailActivity.class);
		intent.putExtra("web_url", url);
		body.startActivity(intent);
		AnalyticsTracker.onEvent(body.getActivity(), "jrtx", vaccine.getId() + "");
	}
	
}
