/*
 * Selects the tapped day button's day within the currently selected week, switching pages through
 * FragmentHomeHead.selectDayWithPageSwitch.
 */
package com.obdato.mumsay.home;

import android.view.View;

final class DayButtonClickListener implements View.OnClickListener {
	final FragmentHomeHead head;
	
	DayButtonClickListener(FragmentHomeHead head) {
		this.head = head;
	}
	
	@Override
	public void onClick(View v) {
		for (int i = 0; i < head.dayButtons.size(); i++) {
			if (head.dayButtons.get(i) == v) {
				// perWeek is the first position of the selected week: with position 17, perWeek is
				// 14, so tapping button 5 selects 19.
				int perWeek = head.selectedPosition - (head.selectedPosition % 7);
				FragmentHomeHead.selectDayWithPageSwitch(head, head.selectedPosition, i + perWeek);
				break;
			}
		}
	}

}
