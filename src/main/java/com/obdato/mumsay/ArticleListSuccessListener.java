/*
 * Handles an article-list reply for SpecialIntroActivity. On success it stores the page in
 * articlePage and shows the articles, or it shows the empty view with false when the page or its
 * list is null. The loading flag and the header refresh are reset whatever the outcome, and the
 * base check's verdict is returned.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.SpecialArticleVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ArticleListSuccessListener extends ApiResponseListener {
    final SpecialIntroActivity activity;

    ArticleListSuccessListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // This unchecked cast holds only when the reply was parsed as
            // OutputVO<PageVO<SpecialArticleVO>>.
            OutputVO<PageVO<SpecialArticleVO>> output = (OutputVO<PageVO<SpecialArticleVO>>) response;
            ResultVO<PageVO<SpecialArticleVO>> result = output.getBody();
            activity.articlePage = result.getResult();
            if (activity.articlePage != null && activity.articlePage.getList() != null) {
                activity.showArticles();
            } else {
                activity.showEmptyView(false);
            }
        }
        activity.loadingArticles = false;
        activity.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
