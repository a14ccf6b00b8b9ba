/*
 * Binds a list of NewsVO items to rows inflated from item_page_news. Each row keeps a
 * NewsViewHolder as its tag, so child views are looked up only when the row is first created. The
 * constructor keeps the caller's list reference, so later changes to that list are read by the
 * next getCount and getView.
 */
package com.obdato.mumsay.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.volley.RequestManager;

import java.util.List;

public final class NewsListAdapter extends BaseAdapter {
    private List<NewsVO> newsList;
    private Context context;

    /**
     * The list must be non-null, because getCount calls size on it directly.
     */
    public NewsListAdapter(Activity context, List<NewsVO> list) {
        this.newsList = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.newsList.size();
    }

    @Override
    public final Object getItem(int pos) {
        return this.newsList.get(pos);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        NewsViewHolder holder = null;
        // A new row inflates the layout and caches its six child views; a recycled row takes the
        // cached holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_page_news, null);
            holder = new NewsViewHolder();
            holder.authorName = (TextView) convertView.findViewById(R.id.item_news_author_name);
            holder.label = (TextView) convertView.findViewById(R.id.item_news_label);
            holder.title = (TextView) convertView.findViewById(R.id.item_news_title);
            holder.visitCount = (TextView) convertView.findViewById(R.id.item_tv_visi_count);
            holder.praise = (TextView) convertView.findViewById(R.id.item_tv_praise);
            holder.picture = (ImageView) convertView.findViewById(R.id.item_news_pic);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        NewsVO news = this.newsList.get(position);
        holder.authorName.setText(news.getMmAuthorName());
        // The label falls back to the publish time when the label is null or empty.
        if (TextUtils.isEmpty(news.getMmLabel())) {
            holder.label.setText(news.getPublishtime());
        } else {
            holder.label.setText(news.getMmLabel());
        }
        holder.title.setText(news.getMmArticleTitle());
        // Concatenating with an empty string turns the value into text; for a number, this keeps
        // setText from reading it as a resource id. The praise view shows the comment count.
        holder.visitCount.setText(news.getMmArticleVisitCount() + "");
        holder.praise.setText(news.getCommentNum() + "");
        // With a picture URL, the image loads through RequestManager with the placeholder as both
        // default and error image. Without one, the placeholder is set directly, which also
        // replaces any image left on a recycled row.
        if (news.getMmArticleSmallpic() != null) {
            RequestManager.loadImage(news.getMmArticleSmallpic(),
                    holder.picture, R.drawable.default_img_160x120,
                    R.drawable.default_img_160x120);
        } else {
            holder.picture.setImageResource(R.drawable.default_img_160x120);
        }
        return convertView;
    }
}
