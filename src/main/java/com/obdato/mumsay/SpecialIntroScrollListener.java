/*
 * Drives SpecialIntroActivity's scroll effects. It loads the next article page when the list end
 * is visible, moves the header with the pull-to-refresh offset, and fades the title from the
 * header's position. It also hides the floating button while the list moves toward later items and
 * shows it again on reverse scroll or when scrolling stops. lastFirstVisibleItem is stored on the
 * activity to compare direction between calls.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.AbsListView;

final class SpecialIntroScrollListener implements AbsListView.OnScrollListener {
    final SpecialIntroActivity activity;

    SpecialIntroScrollListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Loads more when pages remain and the last item is visible. loadingArticles blocks a
        // second request while one is pending, since onScroll fires repeatedly.
        if (activity.pageNo < activity.articlePage.getTotalPage() && (firstVisibleItem + visibleItemCount == totalItemCount)) {
            if (!activity.loadingArticles) {
                activity.pageNo++;
                activity.loadArticleList();
            }
        }
        //Header
        final int MaxOffset = activity.getScrollDistance();
        // The header follows the refresh view's pull offset (top margin plus header height). When
        // that offset is 0, it uses max(-MaxOffset, actionBarOffset) instead.
        activity.headerView.setTranslationY(activity.refreshView.getHeaderTopMargin() + activity.refreshView.getmHeaderViewHeight());
        if (activity.refreshView.getHeaderTopMargin() + activity.refreshView.getmHeaderViewHeight() == 0) {
            activity.headerView.setTranslationY(Math.max(-MaxOffset, activity.actionBarOffset));
        }
        // The title alpha before clampAlpha is 5*rate-4. It is 0 at rate 0.8, 0.5 at rate 0.9 and
        // 1 at rate 1.0, so the title appears only near the end.
        float rate = SpecialIntroActivity.clampAlpha(activity.headerView.getTranslationY() / activity.actionBarOffset);
        // Set alpha of overlay
        activity.setTitleAlpha(SpecialIntroActivity.clampAlpha(5.0F * rate - 4.0F));

        //Fab
        if (firstVisibleItem > activity.lastFirstVisibleItem) {
            if (activity.floatButton.getVisibility() == View.VISIBLE) {
                //往上滚动
                activity.floatButton.clearAnimation();
                activity.floatButton.setAnimation(SpecialIntroActivity.createSlideOutAnimation());
                activity.floatButton.setVisibility(View.GONE);
            }
        } else if (firstVisibleItem < activity.lastFirstVisibleItem) {
            if (activity.floatButton.getVisibility() == View.GONE) {
                activity.floatButton.clearAnimation();
                activity.floatButton.setAnimation(SpecialIntroActivity.createSlideInAnimation());
                activity.floatButton.setVisibility(View.VISIBLE);
            }
        }
        activity.lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // When scrolling stops, a hidden button slides back in.
                if (scrollState != SCROLL_STATE_TOUCH_SCROLL && activity.floatButton.getVisibility() == View.GONE) {
                    activity.floatButton.clearAnimation();
                    activity.floatButton.setAnimation(SpecialIntroActivity.createSlideInAnimation());
                    activity.floatButton.setVisibility(View.VISIBLE);
                }
                break;
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
        }
    }
}
