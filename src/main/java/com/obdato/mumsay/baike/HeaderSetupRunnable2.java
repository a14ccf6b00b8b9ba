package com.obdato.mumsay.baike;

/** Posted by setupHeader for type 1: puts the month calendar in the header frame. */
final class HeaderSetupRunnable2 implements Runnable {
	final FragmentPageBaike2 baike;

	HeaderSetupRunnable2(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void run() {
		FragmentPageBaike2.showCalendarFragment(baike);
	}
}
