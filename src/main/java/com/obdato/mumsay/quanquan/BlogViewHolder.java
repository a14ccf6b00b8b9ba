package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

/**
 * Caches the views of a blog row (item_blog). It is stored as the view tag and checked with
 * instanceof by BlogListAdapter.
 */
final class BlogViewHolder {
    final BlogListAdapter adapter;
    ImageView recommendView;
    CircularImage userIcon;
    TextView userName;
    TextView userState;
    TextView timeText;
    TextView titleText;
    TextView descText;
    TextView topicText;
    LinearLayout picsLayout;
    TextView visitCountText;
    TextView continueCountText;
    TextView praiseCountText;
    TextView commentCountText;
    ImageView checkImage;
    LinearLayout checkLayout;

    BlogViewHolder(BlogListAdapter adapter) {
        this.adapter = adapter;
    }
}
