/*
 * Receives the period length picked in a number picker, shows it in the activity's text view with
 * a 天 suffix, and stores it for the save request.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.ui.ValueCallback;

final class PeriodDaysListener implements ValueCallback {
    final StatusPrepareActivity activity;

    PeriodDaysListener(StatusPrepareActivity prepareActivity)
    {
        activity = prepareActivity;
    }

    @Override
    public final void onValueSelected(int i)
    {
        activity.periodDaysText.setText((new StringBuilder(String.valueOf(i))).append("天").toString());
        activity.periodDays = i;
    }
}
