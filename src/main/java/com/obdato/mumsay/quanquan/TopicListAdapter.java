/*
 * Lists the activity's topics as single text rows built in code, recycling them through a holder
 * and showing each topic's title.
 */
package com.obdato.mumsay.quanquan;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.util.DensityUtil;

final class TopicListAdapter extends BaseAdapter {

    final BlogTopicListActivity activity;

    private TopicListAdapter(BlogTopicListActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter only selects this package-visible constructor and is ignored.
     */
    TopicListAdapter(BlogTopicListActivity activity, byte dummy) {
        this(activity);
    }

    @Override
    public final int getCount() {
        return activity.topics.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.topics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        if (convertView == null) {
            holder = new TopicViewHolder(this);
            // Rows are plain TextViews on the application context: text size 15, 49dp high, 15dp
            // left padding, text centred vertically.
            convertView = new TextView(activity.getApplicationContext());
            ((TextView)convertView).setTextSize(15);
            ((TextView)convertView).setTextColor(activity.getResources().getColor(R.color.gray_888888));
            ((TextView)convertView).setHeight(DensityUtil.dip2px(activity.getApplicationContext(), 49));
            ((TextView)convertView).setWidth(-1);
            ((TextView)convertView).setGravity(Gravity.CENTER_VERTICAL);
            ((TextView)convertView).setPadding(DensityUtil.dip2px(activity.getApplicationContext(), 15), 0, 0, 0);
            holder.textView = (TextView) convertView;
            // The holder is stored as the tag so recycled rows skip this setup.
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }
        // The position indexes topics, the same list getCount sizes.
        TopicVO topicVO = (TopicVO) activity.topics.get(position);
        // An empty title clears the row's text.
        if (!TextUtils.isEmpty(topicVO.getOoTopicTitle())) {
            holder.textView.setText(topicVO.getOoTopicTitle());
        } else {
            holder.textView.setText("");
        }
        return convertView;
    }
}
