/*
 * Holds the six child views of one news row; NewsListAdapter stores it as the row's tag.
 */
package com.obdato.mumsay.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsViewHolder {
    TextView authorName;
    TextView label;
    TextView title;
    TextView visitCount;
    TextView praise;
    ImageView picture;
}
