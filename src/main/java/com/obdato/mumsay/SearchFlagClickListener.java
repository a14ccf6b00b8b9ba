/*
 * Forwards a click to the activity's backButton through performClick, so both clicks run the same
 * handler.
 */
package com.obdato.mumsay;

import android.view.View;

final class SearchFlagClickListener
        implements View.OnClickListener
{
    final SearchFlagActivity activity;

    SearchFlagClickListener(SearchFlagActivity paramSearchFlagActivity)
    {
        activity = paramSearchFlagActivity;
    }

    public final void onClick(View paramView)
    {
        activity.backButton.performClick();
    }
}
