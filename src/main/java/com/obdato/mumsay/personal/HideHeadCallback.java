/*
 * Completion hook for the header-collapse toggle. When the toggle ends, it sets the header to
 * GONE; its start hook does nothing.
 */
package com.obdato.mumsay.personal;

import android.view.View;

import com.obdato.mumsay.util.ExpandListener;

final class HideHeadCallback implements ExpandListener {
			final HideHeadRunnable task;
			HideHeadCallback(HideHeadRunnable task) {
				super();
				this.task = task;
			}
			@Override
			public final void onStart() {
			}
			@Override
			public final void onEnd() {
				task.activity.headLayout.setVisibility(View.GONE);
			}
			
	};
