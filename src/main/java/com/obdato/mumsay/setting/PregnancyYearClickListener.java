/*
 * Passes a click on its attached view to the fragment's statusLayout through performClick, reusing
 * that layout's handling.
 */
package com.obdato.mumsay.setting;

import android.view.View;

final class PregnancyYearClickListener implements View.OnClickListener {
    final FragmentStatusPregancy fragment;

    PregnancyYearClickListener(FragmentStatusPregancy pregancyFragment) { fragment = pregancyFragment; }

    @Override public final void onClick(View v)
    {
      fragment.statusLayout.performClick();
    }
}
