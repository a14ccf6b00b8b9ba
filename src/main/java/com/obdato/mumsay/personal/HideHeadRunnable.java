/*
 * Posted by hideHead. It runs the loader's toggle on the header, with HideHeadCallback to set it
 * gone afterwards.
 */
package com.obdato.mumsay.personal;

final class HideHeadRunnable implements Runnable {
			final PersonalActivity activity;
			HideHeadRunnable(PersonalActivity activity) {
				super();
				this.activity = activity;
			}
			@Override
			public final void run() {
				activity.loader.toggle(activity.headLayout, new HideHeadCallback(this));
			}
			
	};
