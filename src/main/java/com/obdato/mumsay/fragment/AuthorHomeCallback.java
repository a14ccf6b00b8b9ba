/*
 * Redraws the subscribe button of a tapped author item once the author home screen returns an
 * author object. The label, background and text colors follow that object's subscribed flag, and
 * the same flag is copied back onto the author held by the click listener. The listener also
 * supplies the fragment whose resources give the colors.
 */
package com.obdato.mumsay.fragment;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.ValueCallback;
import com.obdato.mumsay.entity.AuthorVO;

final class AuthorHomeCallback implements ValueCallback
{
    /**
     * Gives access to the fragment for resources and to the author whose flag is updated.
     */
    final AuthorHomeClickListener parent;
    final View itemView;

    AuthorHomeCallback(AuthorHomeClickListener parent, View itemView)
    {
        this.parent = parent;
        this.itemView = itemView;
    }

    @Override
    public final void accept(Object result)
    {
        // The result is cast without a check, so any other type throws ClassCastException.
        AuthorVO authorVO = (AuthorVO)result;
        TextView attentionButton = (TextView)this.itemView.findViewById(R.id.tv_attention);
        // Only 1 counts as subscribed; any other value, such as 0 or 2, takes the unsubscribed
        // branch and stores 0.
        if (authorVO.getHasSubscribed() == 1)
        {
            attentionButton.setText("已订阅");
            attentionButton.setBackgroundResource(R.drawable.common_btn_white_selector1);
            ColorStateList colorStateList = this.parent.fragment.getResources().getColorStateList(R.color.common_text_color_selector2);
            attentionButton.setTextColor(colorStateList);
            this.parent.author.setHasSubscribed(1);
        }
        else
        {
            attentionButton.setText("订阅");
            attentionButton.setBackgroundResource(R.drawable.common_btn_purple_selector);
            ColorStateList colorStateList = this.parent.fragment.getResources().getColorStateList(R.color.common_text_color_selector);
            attentionButton.setTextColor(colorStateList);
            this.parent.author.setHasSubscribed(0);
        }
    }
}
