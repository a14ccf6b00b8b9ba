package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SearchResultErrorCallback extends ApiErrorListener
{
  final SearchResultActivity activity;

  SearchResultErrorCallback(SearchResultActivity paramSearchResultActivity)
  {
    activity = paramSearchResultActivity;
  }

  /**
   * Clears the loading flag as the success path does, shows the network error view, then closes the loading
   * dialog.
   */
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    super.onErrorResponse(paramVolleyError);
    SearchResultActivity.clearLoading(activity);
    SearchResultActivity.showNetworkError(activity);
    LoadingDialogHelper.dismissLoading();
  }
}
