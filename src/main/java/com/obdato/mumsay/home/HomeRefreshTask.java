/*
 * Runs when the home page resumes. If a refresh is pending, it reloads the tracks, rebuilds the
 * header and pager, stops playback and clears the pending flag; it then refreshes the current body
 * page's top bar.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;

final class HomeRefreshTask implements Runnable {
	final FragmentPageHome home;
	
	HomeRefreshTask(FragmentPageHome home) {
		this.home = home;
	}

	@Override
	public void run() {
		// Tracks are cleared first, so the reload starts from an empty list.
		if (UserSession.getInstance().isHomeRefreshPending()) {
			LoadingDialogHelper.showLoading(home.getActivity());
			home.tracks.clear();
			home.loadTracks(); // 加载专辑
			UserSession.getInstance();
			home.attachHeadFragment();
			home.setupViewPager();
			// The flag is cleared only after the rebuild, so a later run will not repeat it.
			UserSession.getInstance().setHomeRefreshPending(false);
			com.ximalaya.ting.android.opensdk.player.XmPlayerManager.getInstance(home.getActivity()).stop();
		}
		// The cast and index can fail; any exception from them is dropped, so the task still
		// completes.
		if (home.bodyFragments.size() > 0) {
			try {
				((FragmentHomeBody) home.bodyFragments.get(home.currentPage)).updateTopBar();
			} catch (Exception e) {
			}
		}
	}

}
