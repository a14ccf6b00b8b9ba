/*
 * Animates a LinearLayout's height open or closed over 250 ms and tracks the expand state. toggle
 * measures and caches the full height, sets EXPANDING or COLLAPSING and posts an ExpandStarter.
 * That starter calls animate with elapsed 0, and animate reposts itself through ExpandFrame every
 * 2 ms until elapsed reaches 250. ExpandCallbackAdapter then moves the state to EXPANDED or
 * COLLAPSED. Every step runs through View.postDelayed, so all of them run on the UI thread.
 */
package com.obdato.mumsay.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ExpandHelper {
	final int kind;
	final int offset;
	final int durationMs;
	/**
	 * Holds one of the four state codes below; after construction, only toggle and
	 * ExpandCallbackAdapter write it.
	 */
	int state;
	ScrollView scrollView;
	View anchorView;

	public ExpandHelper() {
		kind = V1ANIM;
		offset = 0;
		durationMs = 250;
		state = COLLAPSED;
	}

	// 以展开状态创建
	public ExpandHelper(byte expanded) {
		kind = V1ANIM;
		offset = 0;
		durationMs = 250;
		state = COLLAPSED;
		state = EXPANDED;
	}

	private static final int V1ANIM = 2;
	private static final int ANIMATION_DURATION_MS = 250;
	static final int COLLAPSED = 201;
	static final int EXPANDED = 101;
	static final int EXPANDING = 100;
	static final int COLLAPSING = 200;

	static void animate(final ExpandHelper helper, final View target, final int height, final long duration, final long startTime, final boolean expanding,
		final ExpandListener listener) {
		ViewGroup.LayoutParams lpc = target.getLayoutParams();
		// Only the first call, from ExpandStarter, passes 0. At that point the view is made
		// visible before its height grows from 0, and onStart fires once.
		if (duration <= 0) {
			if (expanding) {
				target.setVisibility(View.VISIBLE);
			}
			if (listener != null) {
				listener.onStart();
			}
		}
		// At 250 ms or later the end state is applied. Expanding restores WRAP_CONTENT, so the
		// view can follow later content changes; collapsing leaves height 1 and hides the view.
		if (duration >= ANIMATION_DURATION_MS) {
			if (expanding) {
				lpc.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				target.setLayoutParams(lpc);
			} else {
				lpc.height = 1;
				target.setLayoutParams(lpc);
				target.setVisibility(View.GONE);
			}
			if (listener != null) {
				listener.onEnd();
			}
		} else { // 按已过去的时间计算当前高度
			float factor;
			if (expanding) {
				// With height 200 at 100 ms, expanding gives 100/250*200 = 80 px and collapsing
				// gives (250-100)/250*200 = 120 px; the clamp below keeps the value within
				// 0..height.
				factor = (float) duration / ANIMATION_DURATION_MS * height;

			} else {
				factor = (ANIMATION_DURATION_MS - (float) duration) / ANIMATION_DURATION_MS * height;
			}
			if (factor < 0) factor = 0;
			lpc.height = (int) (factor > height ? height : factor);
			target.setLayoutParams(lpc);
			// Elapsed time is recomputed from the clock instead of being accumulated, so late
			// frames catch up rather than stretching the animation.
			long elapsed = System.currentTimeMillis() - startTime;
			// Set to check again
			final long delayMs = 2;
			target.postDelayed(new ExpandFrame(helper, target, height, elapsed, startTime, expanding, listener), delayMs);
			if (helper.scrollView != null && helper.anchorView != null) {
				helper.scrollView.smoothScrollTo(0, helper.anchorView.getTop());
			}
		}
	}

	public final int getState() {
		return state;
	}

	public final void toggle(LinearLayout target, ExpandListener listener) {
		Integer tag = (Integer) target.getTag();
		if (tag == null) {
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			if (lp == null) {
				lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
			int lpHeight = lp.height;
			target.measure(widthSpec, lpHeight > 0 ? View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
					: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// The measured full height is cached in the view's tag, so later toggles reuse it; the
			// tag must be unset or an Integer because of the cast above.
			tag = target.getMeasuredHeight();
			target.setTag(tag);
		}
		final int height = tag;
		// A GONE target gets expanded; any other visibility gets collapsed.
		final boolean expanding = target.getVisibility() == View.GONE;

		if (expanding) {
			state = EXPANDING;
		} else {
			state = COLLAPSING;
		}

		long delay = 2;
		target.postDelayed(new ExpandStarter(this, target, height, expanding, listener), delay);
    }


}
