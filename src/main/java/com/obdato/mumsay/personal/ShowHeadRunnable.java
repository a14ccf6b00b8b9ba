/*
 * Posted by showHead. It runs the loader's toggle on the header with ShowHeadCallback attached.
 */
package com.obdato.mumsay.personal;

final class ShowHeadRunnable implements Runnable {
			final PersonalActivity activity;
			ShowHeadRunnable(PersonalActivity enclosure) {
				this.activity = enclosure;
			}
			@Override
			public final void run() {
				activity.loader.toggle(activity.headLayout, new ShowHeadCallback(this));
			}

		};
