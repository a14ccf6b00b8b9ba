/*
 * Caches the four views of a praise-user row (avatar, name, type text and follow button) so that
 * PraiseUserAdapter can rebind them without new lookups.
 */
package com.obdato.mumsay.quanquan;

import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class PraiseUserViewHolder {
    private final PraiseUserAdapter adapter;
    /**
     * 用户icon
     */
    CircularImage icon;
    /**
     * 用户名
     */
    TextView name;
    /**
     * 用户类型说明
     */
    TextView state;

    /**
     * 关注
     */
    TextView attention;

    PraiseUserViewHolder(PraiseUserAdapter adapter) {
        this.adapter = adapter;
    }
}
