/*
 * Handles a successful search-results response. It stores the page on the activity, then either
 * fills the list through showResults or puts an empty-state layout in the list's place. In every
 * outcome it then clears the loading flag and dismisses the loading dialog before returning the
 * base result.
 */
package com.obdato.mumsay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SearchResultSuccessCallback extends ApiResponseListener
{
  final SearchResultActivity activity;

  SearchResultSuccessCallback(SearchResultActivity paramSearchResultActivity)
  {
    activity = paramSearchResultActivity;
  }

  public final boolean isSuccess(Object paramObject)
  {
    if (super.isSuccess(paramObject))
    {
      ResultVO localResultVO = ((OutputVO)paramObject).getBody();
      activity.page = ((PageVO)localResultVO.getResult());
      // A null result, a null list, or a totalPage of 0 or less counts as empty. So a page with
      // items but totalPage 0 still shows the empty state.
      if ((localResultVO.getResult() == null) || (((PageVO)localResultVO.getResult()).getList() == null) || (((PageVO)localResultVO.getResult()).getTotalPage() <= 0))
      {
        // Inflated fresh on each empty response and read by child position: child 0 must be an
        // ImageView and child 1 a TextView, or the casts throw.
        LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_empty_state, null);
        ImageView localImageView = (ImageView)localLinearLayout.getChildAt(0);
        TextView localTextView = (TextView)localLinearLayout.getChildAt(1);
        localImageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_no_page));
        localTextView.setText(activity.getResources().getString(R.string.tips_no_search));
        localLinearLayout.getChildAt(2);
        // Removing the old children first stops repeated empty responses from stacking layouts.
        activity.emptyView.removeAllViews();
        activity.emptyView.addView(localLinearLayout);
        activity.listView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
      }
      else
      {
        SearchResultActivity.showResults(activity);
      }
    }
    // Runs on both success and failure, matching the clearLoading call in the error callback.
    SearchResultActivity.clearLoading(activity);
    LoadingDialogHelper.dismissLoading();
    return super.isSuccess(paramObject);
  }
}
