/*
 * Completes a subscribe or unsubscribe from the expert list. When the body code is "000000" it
 * restyles the tapped button, sets the author's flag and shows a success toast; any other code
 * shows only a failure toast. After either outcome it notifies the pager adapter of the host
 * ManagerSubscibeActivity and dismisses the loading dialog.
 */
package com.obdato.mumsay.fragment;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.obdato.mumsay.ManagerSubscibeActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ExpertSubscribeResponseListener extends ApiResponseListener
{
    final FragmentExpertSubscibe fragment;
    /**
     * A value of 0 is handled as a subscribe and any other value as an unsubscribe; this choice
     * drives both the restyle and the toast text.
     */
    final Integer subscribeType;
    final TextView attentionButton;
    final AuthorVO author;

    ExpertSubscribeResponseListener(FragmentExpertSubscibe fragment, Integer subscribeType, TextView attentionButton, AuthorVO author)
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
            // Comparing this Integer with 0 unboxes it, so it must not be null.
            if(this.subscribeType == 0)
            {
                this.attentionButton.setText("已订阅");
                this.attentionButton.setBackgroundResource(R.drawable.common_btn_white_selector1);
                ColorStateList subscribedColors = this.fragment.getResources().getColorStateList(R.color.common_text_color_selector2);
                this.attentionButton.setTextColor(subscribedColors);
                // For example, a type of 0 with code "000000" gives a button labelled subscribed
                // and sets the flag to 1.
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
            ToastHelper.showToast(this.fragment.getActivity(), this.subscribeType == 0 ? "订阅成功" : "取消订阅成功");
        }
        else
        {
            ToastHelper.showToast(this.fragment.getActivity(), this.subscribeType == 0 ? "订阅失败" : "取消订阅失败");
        }
        ((ManagerSubscibeActivity)this.fragment.getActivity()).pagerAdapter.notifyDataSetChanged();

        // The dialog is dismissed after both branches, so a refused change does not leave it
        // showing.
        LoadingDialogHelper.dismissLoading();
        return super.isSuccess(response);
    }
}
