/*
 * Opens SearchFlagActivity from the home search entry, then logs the same "search_shouye" event as
 * the search-bar tap.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.SearchFlagActivity;

final class SearchEntryClickListener implements View.OnClickListener {
	final FragmentPageHome home;
	
	SearchEntryClickListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(home.getActivity(), SearchFlagActivity.class);
		home.getActivity().startActivity(intent);
		com.analytics.agent.AnalyticsTracker.onEvent(home.getActivity(), "search_shouye");
	}

}
