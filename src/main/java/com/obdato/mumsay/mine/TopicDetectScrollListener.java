/*
 * Scroll callbacks for the topic list that show or hide the PersonalActivity header; under any
 * other host activity they do nothing.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.personal.PersonalActivity;
import com.obdato.mumsay.view.ScrollInterfacedListView;

final class TopicDetectScrollListener implements ScrollInterfacedListView.OnDetectScrollListener {
	
	TopicDetectScrollListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onUpScrolling() {
		// Shows the header only when the list is scrolled fully to the top: first item visible and
		// its top edge at offset 0.
		if (fragment.listView.getFirstVisiblePosition() == 0 && fragment.listView.getChildAt(0).getTop() == 0 
				&& fragment.getActivity() instanceof PersonalActivity) { 
            ((PersonalActivity)fragment.getActivity()).showHead();  
        } 
	}

	@Override
	public final void onDownScrolling() {
		if (fragment.getActivity() instanceof PersonalActivity) {
            ((PersonalActivity)fragment.getActivity()).hideHead();  
        } 
	}
	
	final FragmentMyTopic fragment;
	
}
