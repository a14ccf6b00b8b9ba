/*
 * Caches one special-topic article row's image and text views for reuse.
 */
package com.obdato.mumsay;

import android.widget.ImageView;
import android.widget.TextView;

final class SpecialArticleViewHolder {
    ImageView imageView;
    TextView numberView;
    TextView titleView;
    TextView introView;
    TextView authorView;
}
