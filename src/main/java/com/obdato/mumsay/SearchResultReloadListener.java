/*
 * Reload click for SearchResultActivity: shows the loading dialog, then repeats the search with
 * the activity's current keyword and search type.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class SearchResultReloadListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultReloadListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoadingDialogHelper.showLoading(activity);
        activity.search(activity.keyword, activity.searchType);
    }
}
