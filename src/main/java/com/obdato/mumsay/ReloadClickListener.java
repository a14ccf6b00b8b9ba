/*
 * Reload click for SearchActivity: shows the loading dialog first, then sends the search again
 * with the keyword the activity currently holds.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class ReloadClickListener
        implements View.OnClickListener
{
    final SearchActivity activity;

    ReloadClickListener(SearchActivity paramSearchActivity)
    {
        activity = paramSearchActivity;
    }

    public final void onClick(View paramView)
    {
        LoadingDialogHelper.showLoading(activity);
        activity.search(activity.keyword);
    }
}
