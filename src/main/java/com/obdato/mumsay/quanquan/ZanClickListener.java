/*
 * Handles a tap on a post's like count. A signed-in user sends a like or unlike request for the
 * blog, with the direction taken from the blog's current hasZan value. ZanResponseListener updates
 * the blog and the count view on success, and ZanErrorListener receives failures. A user who is
 * not signed in is sent to login instead.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;

final class ZanClickListener implements View.OnClickListener {
    final BlogListAdapter adapter;
    final BlogVO blog;
    final BlogViewHolder holder;

    ZanClickListener(BlogListAdapter adapter, BlogVO blog, BlogViewHolder holder) {
        this.adapter = adapter;
        this.blog = blog;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The host activity must be a BaseActivity, both for this check and for the login
        // redirect.
        if (((BaseActivity) this.adapter.activity).isUserLand()) {
            // toggles the like: 1 likes the blog, 0 takes the like back
            int zanKind;
            if (blog.getHasZan() == 0) {
                zanKind = 1;
            } else {
                zanKind = 0;
            }
            LoadingDialogHelper.showLoading(this.adapter.activity);
            // The parameters keep their insertion order; kind is sent as the string "1" or "0".
            LinkedHashMap params = new LinkedHashMap();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            params.put("ooBlogId", blog.getOoBlogId());
            params.put("kind", String.valueOf(zanKind));
            ApiRequest apiRequest = new ApiRequest("zanBlog.do", params, "topic", new ResponseTypeToken(this.adapter).getType(), new ZanResponseListener(this.adapter, blog, zanKind, holder.praiseCountText), new ZanErrorListener(this.adapter), false);
            RequestManager.getInstance().addRequest(apiRequest);
        } else {
            Intent intent = new Intent();
            ((BaseActivity) this.adapter.activity).startActivityForLogin(intent);
        }
    }
}
