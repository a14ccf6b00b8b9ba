/*
 * Pages the replies under a comment: when the last loaded reply comes into view and no load is
 * running, it raises pageNo and calls loadReplies.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class ReplyListScrollListener implements AbsListView.OnScrollListener {

    final CommentDetailActivity activity;

    ReplyListScrollListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // replyPage must already be set, because its total page count caps pageNo; with totalPage
        // 3, no further load follows once pageNo reaches 3.
        if (activity.pageNo < activity.replyPage.getTotalPage()) {
            if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.isLoading) {
                activity.pageNo++;
                activity.loadReplies();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
