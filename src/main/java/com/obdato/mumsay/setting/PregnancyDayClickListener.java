/*
 * Forwards any click on the view it is attached to onto the fragment's statusLayout, so the view
 * acts like a tap on that layout.
 */
package com.obdato.mumsay.setting;

import android.view.View;

final class PregnancyDayClickListener implements View.OnClickListener {
    final FragmentStatusPregancy fragment;

    PregnancyDayClickListener(FragmentStatusPregancy pregancyFragment) { fragment = pregancyFragment; }

    @Override public final void onClick(View v)
    {
      fragment.statusLayout.performClick();
    }
}
