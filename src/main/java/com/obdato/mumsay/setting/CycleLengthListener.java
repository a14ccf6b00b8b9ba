/*
 * Receives the cycle length picked in a number picker, shows it in the activity's text view with a
 * 天 suffix, and stores it for the save request.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.ui.ValueCallback;

final class CycleLengthListener implements ValueCallback {
    final StatusPrepareActivity activity;

    CycleLengthListener(StatusPrepareActivity prepareActivity)
    {
        activity = prepareActivity;
    }

    @Override
    public final void onValueSelected(int i)
    {
        activity.cycleLengthText.setText((new StringBuilder(String.valueOf(i))).append("天").toString());
        activity.cycleLength = i;
    }
}
