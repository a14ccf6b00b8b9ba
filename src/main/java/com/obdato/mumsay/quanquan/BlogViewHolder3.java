/*
 * Holds the five views of one list row, an image and four texts, along with the topic list adapter
 * that created it.
 */
package com.obdato.mumsay.quanquan;

import android.widget.ImageView;
import android.widget.TextView;

final class BlogViewHolder3 {
    private final TopicListAdapter2 adapter;

    BlogViewHolder3(TopicListAdapter2 adapter) {
        this.adapter = adapter;
    }

    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView count;
    TextView time;
}
