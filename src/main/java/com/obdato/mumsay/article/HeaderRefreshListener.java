/*
 * Pull-down refresh for the author screen: it resets paging to page 1, reloads the author profile
 * and requests the first article page by the same steps as requestNewsPage.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final AuthorHomeActivity activity;

    HeaderRefreshListener(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView view) {
        // pageNo is reset even while a request is in flight; in that case only the profile is
        // reloaded and no article request is sent.
        activity.pageNo = 1;
        activity.loadProfessionInfo();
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
