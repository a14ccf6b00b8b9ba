/*
 * Applies a successful like toggle locally. It flips the thumb icon and moves the count up or down
 * by one from the blog's stored count. It then writes the new state and count back to the blog, so
 * later rebinds in BlogListAdapter show the same values.
 */
package com.obdato.mumsay.quanquan;

import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ZanResponseListener extends ApiResponseListener {
    final BlogListAdapter adapter;
    final BlogVO blog;
    final int zanKind;
    final TextView countView;

    ZanResponseListener(BlogListAdapter adapter, BlogVO blog, int zanKind, TextView countView) {
        this.adapter = adapter;
        this.blog = blog;
        this.zanKind = zanKind;
        this.countView = countView;
    }

    @Override
    public final boolean isSuccess(Object response) {
        // The stored count is read before the check so the change starts from it: a count of 5
        // becomes 6 for a like and 4 for an unlike.
        int zanCount = blog.getOoBlogZancount();
        if (super.isSuccess(response)) {
            if (zanKind == 1) {
                countView.setCompoundDrawablesWithIntrinsicBounds(
                        this.adapter.activity.getResources().getDrawable(R.drawable.btn_thumbs_pressed), null, null, null);
                zanCount++;
            } else {
                countView.setCompoundDrawablesWithIntrinsicBounds(this.adapter.activity.getResources().getDrawable(R.drawable.btn_thumbs_selector), null, null, null);
                zanCount--;
            }
            // Writing the state back keeps the next tap consistent: after a like, hasZan is 1, so
            // ZanClickListener sends kind 0 next time.
            blog.setHasZan(zanKind);
            blog.setOoBlogZancount(zanCount);
            countView.setText(String.valueOf(zanCount));
        }
        return super.isSuccess(response);
    }
}
