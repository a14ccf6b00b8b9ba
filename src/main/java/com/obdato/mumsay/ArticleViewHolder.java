/*
 * Keeps the four views of one article row so SearchFlagArticleAdapter looks them up only once.
 */
package com.obdato.mumsay;

import android.widget.ImageView;
import android.widget.TextView;

final class ArticleViewHolder
{
    ImageView picture;
    TextView title;
    TextView author;
    TextView content;
}
