/*
 * Applies a news page reply to AuthorHomeActivity. On success it stores the page and shows either
 * the list or the empty view. On refusal it steps pageNo back. In every case it clears loading and
 * ends the header refresh.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class NewsPageResponseListener extends ApiResponseListener {
    final AuthorHomeActivity activity;

    NewsPageResponseListener(AuthorHomeActivity authorhomeactivity) {
        activity = authorhomeactivity;
    }

    public final boolean isSuccess(Object obj) {
        if (super.isSuccess(obj)) {
            OutputVO outputvo = (OutputVO) obj;
            ResultVO resultvo = outputvo.getBody();
            activity.page = (PageVO<NewsVO>) resultvo.getResult();
            // A null page, a null list and an empty list all take the empty-view branch.
            if (activity.page != null && activity.page.getList() != null && activity.page.getList().size() > 0) {
                activity.showArticleList();
            } else {
                activity.showEmptyView(false);
            }
        } else if (activity.pageNo > 1) {
            // A refused next page is asked for again on the next scroll, as after an error.
            activity.pageNo--;
        }
        // Reached on success and refusal alike, so either outcome frees the loading flag for the
        // next request.
        activity.loading = false;
        activity.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(obj);
    }
}
