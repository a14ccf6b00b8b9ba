/*
 * Redirects a click on its attached view to a performClick on the fragment's statusLayout, so it
 * triggers that layout's own handler.
 */
package com.obdato.mumsay.setting;

import android.view.View;

final class PregnancyMonthClickListener implements View.OnClickListener {
    final FragmentStatusPregancy fragment;

    PregnancyMonthClickListener(FragmentStatusPregancy pregancyFragment) { fragment = pregancyFragment; }

    @Override public final void onClick(View v)
    {
      fragment.statusLayout.performClick();
    }
}
