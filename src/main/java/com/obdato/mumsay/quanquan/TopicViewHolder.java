/*
 * Keeps a topic row's text view for reuse by the topic adapter.
 */
package com.obdato.mumsay.quanquan;

import android.widget.TextView;

final class TopicViewHolder {

    final TopicListAdapter adapter;

    TopicViewHolder(TopicListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;

}
