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
   * Runs the same access$1600 step as the success path, plus access$1700, then closes the loading
   * dialog.
   */
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    super.onErrorResponse(paramVolleyError);
    SearchResultActivity.access$1600(activity);
    SearchResultActivity.access$1700(activity);
    LoadingDialogHelper.dismissLoading();
  }
}
