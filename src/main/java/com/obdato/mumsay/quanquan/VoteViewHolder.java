/*
 * Caches the child views of one list row together with the BlogListAdapter that created it. The
 * view fields start as null and are filled in by whoever inflates the row.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class VoteViewHolder {

    final BlogListAdapter adapter;

    View itemButtomView;
    CircularImage userIcon;
    TextView userName;
    TextView userState;
    TextView timeText;
    TextView voteCountText;
    TextView topicText;
    LinearLayout picLayout;
    TextView contentText;
    LinearLayout optionLayout;

    VoteViewHolder(BlogListAdapter adapter) {
        this.adapter = adapter;
    }
}
