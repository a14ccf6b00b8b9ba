/*
 * Runnable that calls requestSearch with its stored keyword and type 2, so a type-2 search can run
 * as a task.
 */
package com.obdato.mumsay;

final class SearchTaskType2
        implements Runnable
{
    final String keyword;
    final SearchActivity activity;

    SearchTaskType2(SearchActivity paramSearchActivity, String paramString)
    {
        activity = paramSearchActivity;
        keyword = paramString;
    }

    public final void run()
    {
        activity.requestSearch(keyword, 2);
    }
}
