/*
 * Caches the views of one joined-blog row. JoinedBlogAdapter finds them once when the row is
 * inflated and reuses them whenever the row is recycled.
 */
package com.obdato.mumsay.quanquan;

import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class BlogViewHolder2 {
    /**
     * This holds a back-reference to the adapter that created the holder. The listeners that
     * receive this holder use its praiseCountText field.
     */
    final JoinedBlogAdapter adapter;
    CircularImage userIcon;
    TextView optionText;
    TextView userNameText;
    TextView timeText;
    TextView commentText;
    TextView titleText;
    ImageView blogImage;
    TextView visitCountText;
    TextView continueCountText;
    TextView praiseCountText;
    TextView commentCountText;

    BlogViewHolder2(JoinedBlogAdapter joinedblogadapter) {
        super();
        adapter = joinedblogadapter;
    }
}
