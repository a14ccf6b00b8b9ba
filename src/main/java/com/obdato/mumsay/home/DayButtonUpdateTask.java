package com.obdato.mumsay.home;

import android.widget.Button;

// 重置原日期按钮并高亮新日期按钮
final class DayButtonUpdateTask implements Runnable {
	final FragmentHomeHead head;
	final int fromIndex;
	final int toIndex;

	DayButtonUpdateTask(FragmentHomeHead head, int fromIndex, int toIndex) {
		this.head = head;
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
	}

	@Override
	public void run() {
		// A header that the page replaced before this ran, as one the system restored after a
		// restart, has no screen left to update.
		if (!head.isAdded()) {
			return;
		}
		// Absolute positions map onto the seven buttons, e.g. 16 goes to button 2 and 19 to button
		// 5.
		FragmentHomeHead.shrinkDayButton(head, (Button) head.dayButtons.get(fromIndex % 7));
		FragmentHomeHead.enlargeDayButton(head, (Button) head.dayButtons.get(toIndex % 7));
	}

}
