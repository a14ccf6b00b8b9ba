/*
 * Merges each successful search response into the static SearchActivity.searchResults list and
 * rebuilds the adapter. A resultOffset of 0 starts a fresh search by clearing the results. For
 * searchType 2, resultOffset counts responses, and the empty state appears only when the third one
 * arrives with nothing collected.
 */
package com.obdato.mumsay;

import android.view.Gravity;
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

final class SearchSuccessCallback extends ApiResponseListener
{
  /**
   * Set at construction; only the value 3 changes behavior, by prepending results when some
   * already exist.
   */
  final int loadMode;
  final SearchActivity activity;

  SearchSuccessCallback(SearchActivity paramSearchActivity, int paramInt)
  {
    activity = paramSearchActivity;
    loadMode = paramInt;
  }

  public final boolean isSuccess(Object paramObject)
  {
    if (super.isSuccess(paramObject))
    {
      // An offset of 0 marks a new search: the results are cleared and an adapter over the empty
      // list is attached before anything is merged.
      if (activity.resultOffset == 0)
      {
        SearchActivity.searchResults.clear();
        activity.resultAdapter = new SearchResultAdapter(activity, SearchActivity.searchResults, activity.searchType, null);
        activity.resultListView.setAdapter(activity.resultAdapter);
        activity.resultAdapter.notifyDataSetChanged();
      }
      // Increments before the emptiness test. Starting from 0, type-2 responses move it to 1, 2,
      // then 3.
      if (activity.searchType == 2)
        activity.resultOffset++;
      ResultVO localResultVO = ((OutputVO)paramObject).getBody();
      if ((localResultVO.getResult() == null) || (((PageVO)localResultVO.getResult()).getList() == null) || (((PageVO)localResultVO.getResult()).getTotalPage() <= 0))
      {
        // An empty response shows the empty state only when resultOffset is exactly 3 and no
        // results were collected. Other empty responses leave the current view as it is.
        if ((activity.resultOffset == 3) && (SearchActivity.searchResults.size() == 0))
        {
          LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_empty_state, null);
          ImageView localImageView = (ImageView)localLinearLayout.getChildAt(0);
          TextView localTextView = (TextView)localLinearLayout.getChildAt(1);
          localImageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_no_page));
          localTextView.setText(activity.getResources().getString(R.string.tips_no_search));
          localLinearLayout.getChildAt(2);
          activity.emptyView.removeAllViews();
          activity.emptyView.setGravity(Gravity.CENTER);
          activity.emptyView.addView(localLinearLayout);
          activity.resultListView.setVisibility(View.GONE);
          activity.emptyView.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        // With existing results [a, b] and new [c], loadMode 3 gives [c, a, b]; any other case
        // gives [a, b, c].
        if ((SearchActivity.searchResults.size() > 0) && (loadMode == 3))
          SearchActivity.searchResults.addAll(0, ((PageVO)localResultVO.getResult()).getList());
        else
          SearchActivity.searchResults.addAll(((PageVO)localResultVO.getResult()).getList());
        activity.resultAdapter = new SearchResultAdapter(activity.getApplicationContext(), SearchActivity.searchResults, activity.searchType, ((PageVO)localResultVO.getResult()).getKeyList());
        activity.resultListView.setAdapter(activity.resultAdapter);
        activity.resultListView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
      }
      activity.resultAdapter.notifyDataSetChanged();
    }
    LoadingDialogHelper.dismissLoading();
    return super.isSuccess(paramObject);
  }
}
