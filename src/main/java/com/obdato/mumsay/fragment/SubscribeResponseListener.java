/*
 * Completes a subscribe or unsubscribe started by SubscribeClickListener. When the body code is
 * "000000" it restyles the button, sets the author's flag and shows a success toast; any other
 * code shows only a failure toast. An analytics event is recorded after either outcome.
 */
package com.obdato.mumsay.fragment;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SubscribeResponseListener extends ApiResponseListener
{
    final FragmentSubscibe fragment;
    /**
     * Holds the author's flag from before the request: 0 means a subscribe was sent, and any other
     * value means an unsubscribe.
     */
    final int subscribeType;
    final TextView attentionButton;
    final AuthorVO author;

    SubscribeResponseListener(FragmentSubscibe fragment, int subscribeType, TextView attentionButton, AuthorVO author)
    {
        this.fragment = fragment;
        this.subscribeType = subscribeType;
        this.attentionButton = attentionButton;
        this.author = author;
    }

    @Override
    public final boolean isSuccess(Object response)
    {
        // Success here depends only on the body code; super.isSuccess only decides the returned
        // value.
        if("000000".equals(((OutputVO)response).getBody().getCode()))
        {
        // For example, with a flag of 0 before the request, success labels the button subscribed
        // and sets the flag to 1.
        if(this.subscribeType==0)
        {
            this.attentionButton.setText("已订阅");
            this.attentionButton.setBackgroundResource(R.drawable.common_btn_white_selector1);
            ColorStateList subscribedColors = this.fragment.getResources().getColorStateList(R.color.common_text_color_selector2);
            this.attentionButton.setTextColor(subscribedColors);
            this.author.setHasSubscribed(1);
        }
        else
        {
            this.attentionButton.setText("订阅");
            this.attentionButton.setBackgroundResource(R.drawable.common_btn_purple_selector);
            ColorStateList unsubscribedColors = this.fragment.getResources().getColorStateList(R.color.common_text_color_selector);
            this.attentionButton.setTextColor(unsubscribedColors);
            this.author.setHasSubscribed(0);
        }

            // The toast text follows the request type, not the new flag, so both toasts name the
            // action that was attempted.
            ToastHelper.showToast(fragment.getActivity(),this.subscribeType == 0 ? "订阅成功" : "取消订阅成功");
        }else
        {
            ToastHelper.showToast(fragment.getActivity(),this.subscribeType == 0 ? "订阅失败" : "取消订阅失败");
        }

        AnalyticsTracker.onEvent(this.fragment.getActivity(), "dy_kong_buttondy");
        return super.isSuccess(response);
    }
}
