/*
 * Completion hook for the header-expand toggle. Once the toggle ends, it makes the header VISIBLE;
 * its start hook is empty.
 */
package com.obdato.mumsay.personal;

import android.view.View;

import com.obdato.mumsay.util.ExpandListener;

final class ShowHeadCallback implements ExpandListener {
			final ShowHeadRunnable task;
			ShowHeadCallback(ShowHeadRunnable task) {
				super();
				this.task = task;
			}
			@Override
			public final void onStart() {
			}
			@Override
			public final void onEnd() {
				task.activity.headLayout.setVisibility(View.VISIBLE);
			}

		};
