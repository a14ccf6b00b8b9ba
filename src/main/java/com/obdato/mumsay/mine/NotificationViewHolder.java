package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the five views of one notification row so NotificationAdapter fills them without repeated
 * findViewById lookups.
 */
final class NotificationViewHolder {

    final NotificationAdapter adapter;

    View topView;
    View bottomView;
    TextView titleView;
    TextView contentView;
    TextView timeView;

    NotificationViewHolder(NotificationAdapter adapter) {
        this.adapter = adapter;
    }
}
