/*
 * On click, builds a check-content page URL from the check id and the signed-in user's id, opens
 * it in WebPageDetailActivity through the "web_url" extra, and logs the id as a "jrtx" event.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.WebPageDetailActivity;
import com.obdato.mumsay.entity.PregnantCheckVO;

final class PregnantCheckClickListener implements View.OnClickListener {
	
	final PregnantCheckVO check;
	final FragmentHomeBody body;

	PregnantCheckClickListener(FragmentHomeBody body, PregnantCheckVO check) {
		this.body = body;
		this.check = check;
	}

	@Override
	public final void onClick(View v) {
		// UserSession must hold a user here, because a null user VO makes the click throw before
		// any screen opens.
		String url = "http://h5.mobile.example/web/check_content.html?&mid=" + check.getId()
				+ "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
		Intent intent = new Intent(body.getActivity(), WebPageDetailActivity.class);
		intent.putExtra("web_url", url);
		body.startActivity(intent);
		AnalyticsTracker.onEvent(body.getActivity(), "jrtx", check.getId() + "");
	}
	
}
