package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class BlogDetailBodyCallback extends ApiResponseListener {
    final BlogDetailActivity activity;

    BlogDetailBodyCallback(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object result) {
        if (super.isSuccess(result)) {
            ResultVO body = ((OutputVO) result).getBody();
            // Replaces the whole blogs list (the blog and its continuations); the unchecked cast
            // assumes the parsed result is a List.
            activity.blogs = (List) body.getResult();
            BlogDetailActivity.showBlogDetail(activity);
        }

        return super.isSuccess(result);
    }
}
