package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

/**
 * Holds the views of one vote row for BlogListAdapter. The adapter reference is stored but not
 * read here.
 */
final class VoteViewHolder {

    final BlogListAdapter adapter;

    View rootView;
    CircularImage avatarImage;
    TextView titleText;
    TextView subtitleText;
    TextView dateText;
    TextView countText;
    TextView stateText;
    LinearLayout voteLayout;
    TextView descText;
    LinearLayout optionLayout;

    VoteViewHolder(BlogListAdapter adapter) {
        this.adapter = adapter;
    }
}
