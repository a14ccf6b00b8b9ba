/*
 * Runnable that calls requestSearch with its stored keyword and type 4, so that search can run as
 * a task.
 */
package com.obdato.mumsay;

final class SearchTaskType4
  implements Runnable
{
  final String keyword;
  final SearchActivity activity;

  SearchTaskType4(SearchActivity paramSearchActivity, String paramString)
  {
    activity = paramSearchActivity;
    keyword = paramString;
  }

  public final void run()
  {
    activity.requestSearch(keyword, 4);
  }
}
