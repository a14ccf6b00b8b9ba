/*
 * Adapts the activity's topics list into topic rows. Each row shows a title, description,
 * unread-post badge, focus marker and icon, with a click listener on the marker's parent that
 * receives the row's TopicVO.
 */
package com.obdato.mumsay.quanquan;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.RequestManager;

final class TopicListAdapter2 extends BaseAdapter {
    final AllQuanZiActivity activity;

    TopicListAdapter2(AllQuanZiActivity allquanziactivity) {
        super();
        activity = allquanziactivity;
    }

    /**
     * The extra byte argument is ignored, and construction is delegated to the one-argument form.
     */
    TopicListAdapter2(AllQuanZiActivity allquanziactivity, byte byte0) {
        this(allquanziactivity);
    }

    @Override
    public final int getCount() {
        return activity.topics.size();
    }

    @Override
    public final Object getItem(int i) {
        return activity.topics.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BlogViewHolder3 blogviewholder3 = null;
        // Only a null convertView causes an inflate, so any recycled view must carry a
        // BlogViewHolder3 tag.
        if(convertView == null)
        {
            blogviewholder3 = new BlogViewHolder3(this);
            convertView = View.inflate(activity, R.layout.item_topic2, null);
            blogviewholder3.title = (TextView)convertView.findViewById(R.id.tv_title1);
            blogviewholder3.subtitle = (TextView)convertView.findViewById(R.id.tv_title2);
            blogviewholder3.count = (TextView)convertView.findViewById(R.id.tv_title3);
            blogviewholder3.icon = (ImageView)convertView.findViewById(R.id.iv_quanzi_icon);
            blogviewholder3.time = (TextView)convertView.findViewById(R.id.tv_attention);
            convertView.setTag(blogviewholder3);
        } else
        {    	
            blogviewholder3 = (BlogViewHolder3)convertView.getTag();
        }
        TopicVO topic = (TopicVO)activity.topics.get(position);
        blogviewholder3.title.setText(topic.getOoTopicTitle());
        // GONE when there are no new posts. The text is still set.
        if(topic.getNeedReadcount() == 0)
           blogviewholder3.count.setVisibility(View.GONE);
        else
           blogviewholder3.count.setVisibility(View.VISIBLE);
        // For example, a needReadcount of 3 shows "3篇新增". A count of 0 produces "0篇新增", which
        // stays hidden.
        blogviewholder3.count.setText((new StringBuilder()).append(topic.getNeedReadcount()).append("篇新增").toString());
        blogviewholder3.subtitle.setText(topic.getOoTopicDesc());
        // A focus status of 1 makes the view INVISIBLE (4), which keeps its space. Every other
        // value makes it VISIBLE (0).
        blogviewholder3.time.setVisibility(topic.getFocusStatus() != 1 ? 0 : 4);
        ((LinearLayout)blogviewholder3.time.getParent()).setOnClickListener(new TopicViewClickListener(this, topic));
        // With no icon URL, the default image is set explicitly so that a recycled row does not
        // keep the previous topic's icon.
        if(!TextUtils.isEmpty(topic.getOoTopicIcon()))
          RequestManager.loadImage(topic.getOoTopicIcon(), blogviewholder3.icon, R.drawable.default_img_160x120, R.drawable.default_img_160x120);
        else
          blogviewholder3.icon.setImageResource(R.drawable.default_img_160x120);
        return convertView;
    }
}
