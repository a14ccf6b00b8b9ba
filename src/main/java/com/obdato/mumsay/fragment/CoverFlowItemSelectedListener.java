/*
 * Shows or hides the header's back-to-today control as the date strip's selection moves. Today is
 * the item at position daysInLastMonth.
 */
package com.obdato.mumsay.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 日期滑动：选中的不是今天时显示“回到今天”，选回今天时隐藏。
 */
final class CoverFlowItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final FragmentTimeHeadPregnancy head;

	CoverFlowItemSelectedListener(FragmentTimeHeadPregnancy head) {
		this.head = head;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// INVISIBLE keeps the control's space, unlike GONE. For example, with daysInLastMonth 30,
		// position 30 hides it and 29 or 31 shows it.
		head.backTodayView.setVisibility(position == head.daysInLastMonth ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
