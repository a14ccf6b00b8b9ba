/*
 * Keeps the preview activity's position label in step with the ViewPager and ignores scroll
 * callbacks.
 */
package com.obdato.mumsay;

import android.support.v4.view.ViewPager;

final class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final BigPicPreviewActivity activity;

    PreviewPageChangeListener(BigPicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Pages are zero-based, so page 0 with five items in allList shows "1/5", because the int
        // sum i + 1 is worked out before the string join.
        activity.indexText.setText(i + 1 + "/" + activity.allList.size());
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
