/*
 * Infinite-scroll trigger for the author screen: when the list is scrolled to its last item and
 * more pages remain, it requests the next article page. It shares pageNo, page and loading with
 * the activity, and showArticleList installs a fresh instance after each page arrives.
 */
package com.obdato.mumsay.article;

import android.widget.AbsListView;

import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final AuthorHomeActivity activity;

    LoadMoreScrollListener(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The item counts include the header and footer. With 1 header, 20 articles and a footer,
        // totalItemCount is 22, so firstVisibleItem 15 with 7 visible rows starts a load. onScroll
        // fires repeatedly, and the loading flag stops a second request from being sent.
        if (activity.pageNo < activity.page.getTotalPage())
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (!activity.loading) {
                    // pageNo is raised before the request so it names the page being fetched; a
                    // failed request lowers it again. page must already be set by showArticleList.
                    activity.pageNo++;
                    if (!activity.loading) {
                        activity.loading = true;
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("mmUserId", activity.user.getMmUserId());
                        params.put("mmAuthorId", activity.authorId + "");
                        params.put("pageNo", activity.pageNo + "");
                        params.put("pageSize", activity.pageSize + "");
                        ApiRequest request = new ApiRequest("getProfessionArticles.do", params, "prof", new NewsPageResultType(activity).getType(), new NewsPageResponseListener(activity), new NewsPageErrorListener(activity));
                        RequestManager.getInstance().addRequest(request);
                    }
                }
            }
    }
}
