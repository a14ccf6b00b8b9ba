/*
 * On click, asks the host BaseActivity to open a web page whose URL FragmentHomeBody builds from
 * the category and the item's label id and title, then logs that label id as a "jrbd" event.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.MustReadVO;

final class MustReadClickListener implements View.OnClickListener {

	final MustReadVO mustRead;
	final FragmentHomeBody body;
	final String category;

	MustReadClickListener(FragmentHomeBody body, String category, MustReadVO mustRead) {
		this.body = body;
		this.category = category;
		this.mustRead = mustRead;
	}

	@Override
	public final void onClick(View v) {
		((BaseActivity) body.getActivity()).startWebPage(FragmentHomeBody.buildMustReadUrl(category, mustRead.getMmLabelId(), mustRead.getReadTitle()));
		AnalyticsTracker.onEvent(body.getActivity(), "jrbd", mustRead.getMmLabelId());
	}

}
