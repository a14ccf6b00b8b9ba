/*
 * Lists a special topic's articles by reading SpecialIntroActivity's fields directly (articles,
 * specialDesc, imageHeight), so it shows whatever the activity holds when a row is drawn. Position
 * 0 is a centred description TextView built in code, and every later position is an inflated
 * article row. getCount counts all articles, yet the entry at index 0 is never drawn as a row,
 * because that position shows the description.
 */
package com.obdato.mumsay;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SpecialArticleVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.RequestManager;

final class SpecialDetailAdapter extends BaseAdapter {
    final SpecialIntroActivity activity;

    SpecialDetailAdapter(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.articles.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.articles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SpecialArticleViewHolder holder = null;
        View v = convertView;
        // A recycled description TextView carries no holder tag, so it cannot become an article
        // row; it is dropped and a new row is inflated.
        if (v instanceof TextView) {
            v = null;
        }
        if (position == 0) {
            // The description row is rebuilt on each call: at most four lines, ending in an
            // ellipsis, 12dp side padding converted to pixels, and gray #666666 text.
            TextView textView = new TextView(activity);
            v = textView;
            textView.setText(activity.specialDesc);
            textView.setMaxLines(4);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(DensityUtil.dip2px(activity, 12.0F), 0, DensityUtil.dip2px(
                    activity, 12.0F), 0);
            textView.setTextSize(14);
            textView.setLineSpacing(6, 1.5f);
            Color definedColor = new Color();
            textView.setTextColor(definedColor.parseColor("#666666"));
        } else {
            if (v == null) {
                v = View.inflate(activity, R.layout.item_special_detail, null);
                holder = new SpecialArticleViewHolder();
                holder.imageView = (ImageView) v.findViewById(R.id.iv_special_img);
                // Forces the image height to the activity's computed value once per inflated row,
                // so recycled rows keep it.
                holder.imageView.getLayoutParams().height = activity.imageHeight;
                holder.numberView = (TextView) v.findViewById(R.id.tv_nomber);
                holder.authorView = (TextView) v.findViewById(R.id.tv_author);
                holder.introView = (TextView) v.findViewById(R.id.tv_intro);
                holder.titleView = (TextView) v.findViewById(R.id.tv_title);
                v.setTag(holder);
            } else {
                holder = (SpecialArticleViewHolder) v.getTag();
            }

            SpecialArticleVO article = activity.articles.get(position);
            RequestManager.loadImage(article.getMmArticleBigpic(), holder.imageView,
                    R.drawable.default_img_710x340,
                    R.drawable.default_img_710x340);
            holder.authorView.setText(article.getMmAuthorName());
            holder.titleView.setText(article.getMmArticleTitle());
            holder.introView.setText(article.getMmArticleContentKeyword());
            // Pads to two digits: position 3 shows "03" and position 12 shows "12".
            holder.numberView.setText(position < 10 ? "0" + position : String.valueOf(position));
        }

        return v;
    }
}
