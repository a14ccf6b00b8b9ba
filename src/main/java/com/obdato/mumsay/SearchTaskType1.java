/*
 * Runnable that calls requestSearch with its stored keyword and type 1, so a type-1 search can run
 * as a task.
 */
package com.obdato.mumsay;

final class SearchTaskType1
        implements Runnable
{
    final String keyword;
    final SearchActivity activity;

    SearchTaskType1(SearchActivity paramSearchActivity, String paramString)
    {
        activity = paramSearchActivity;
        keyword = paramString;
    }

    public final void run()
    {
        activity.requestSearch(keyword, 1);
    }
}
