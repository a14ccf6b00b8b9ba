/*
 * Pages the notification list: while pages remain, reaching the end of the list with no load in
 * progress advances the owner's pageNo and calls loadData.
 */
package com.obdato.mumsay.mine;

import android.widget.AbsListView;

final class NotificationScrollListener implements AbsListView.OnScrollListener {
    final FragmentNotification owner;

    NotificationScrollListener(FragmentNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page once the last item becomes visible
        if (owner.pageNo < owner.noticePage.getTotalPage()) {
            // With pageNo 1 of 3, first visible 15 plus 5 visible equals 20 total, so pageNo
            // becomes 2; the owner's loading flag must be set to stop repeat scroll events from
            // requesting again.
            if (firstVisibleItem + visibleItemCount == totalItemCount && !owner.loading) {
                owner.pageNo = owner.pageNo + 1;
                FragmentNotification.loadData(owner);
            }
        }
    }
}
