/*
 * Holds a reply row's views so the adapter looks them up once at inflation and reuses them on
 * later binds.
 */
package com.obdato.mumsay.quanquan;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CommentReplyViewHolder {

    final CommentReplyAdapter adapter;

    CommentReplyViewHolder(CommentReplyAdapter adapter) {
        this.adapter = adapter;
    }

    TextView userNameView;

    TextView toUserNameView;

    TextView contentView;

    LinearLayout linearLayout;

    TextView timeView;
}
