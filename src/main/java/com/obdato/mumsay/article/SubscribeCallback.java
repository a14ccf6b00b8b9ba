/*
 * Success handler for subscribe requests. On success it sets the app-wide subscription-changed
 * flag, flips the author's subscribed state locally, redraws the button and shows a matching
 * toast.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SubscribeCallback extends ApiResponseListener {
    final AuthorHomeActivity activity;

    SubscribeCallback(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object o) {
        if (super.isSuccess(o)) {
            AppFlags.getInstance().setSubscriptionChanged(true);
            // 0 becomes 1 and any other value becomes 0; activity.author must be non-null here.
            if (0 == activity.author.getHasSubscribed())
                activity.author.setHasSubscribed(1);
            else
                activity.author.setHasSubscribed(0);
            activity.refreshSubscribeButton();
            ToastHelper.showToast(activity, activity.author.getHasSubscribed() == 1 ? "订阅成功" : "取消订阅成功");
        }
        return super.isSuccess(o);
    }
}
