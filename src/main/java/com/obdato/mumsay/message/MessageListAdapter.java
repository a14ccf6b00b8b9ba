/*
 * Fills list rows from the message list activity's messages and reuses each inflated row through a
 * MessageViewHolder kept as the view's tag. The adapter reads the activity's messages, page and
 * tipKind fields directly, so they must be set before the list is drawn. Each getView binds
 * avatar, name, text, time and link picture from one MessageVO and falls back to default drawables
 * or empty text when a field is blank.
 */
package com.obdato.mumsay.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.util.DateFormatter;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

final class MessageListAdapter extends BaseAdapter{
	
	final MessageListActivity activity;
	
	MessageListAdapter(MessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		
		// A new row is inflated and its child views are looked up once. A recycled row gets its
		// holder back from the tag, so the lookups are not repeated.
		if (convertView == null) {
			holder = new MessageViewHolder(this); 
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_message, null);
			
			holder.topView = (View) convertView.findViewById(R.id.item_topview);
			holder.bottomView = (View) convertView.findViewById(R.id.item_buttomview);
			holder.icon = (CircularImage) convertView.findViewById(R.id.item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
	
		// Both branches set visibility because a recycled row may still carry the state of another
		// position.
		if (position == 0) {
			holder.topView.setVisibility(View.VISIBLE);
		} else {
			holder.topView.setVisibility(View.GONE);
		}
		
		// The bottom spacer shows only where the position equals the page's total record count
		// minus one. For example, 20 records puts it on row 19.
		if (position == activity.page.getTotalRecord() - 1) {
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.bottomView.setVisibility(View.GONE);
		}
		
		MessageVO vo = activity.messages.get(position);
		
		if (!TextUtils.isEmpty(vo.getOperatorPic())) {
			RequestManager.loadImage(vo.getOperatorPic(), holder.icon, R.drawable.default_icon_user, R.drawable.default_icon_user);
		} else {
			holder.icon.setImageResource(R.drawable.default_icon_user);
		}
		
		if (!TextUtils.isEmpty(vo.getOperatorName())) {
			holder.titleView.setText(vo.getOperatorName());
		} else {
			// A blank name also sets the avatar to a different default icon, after the avatar step
			// above.
			holder.titleView.setText("火星用户");
			holder.icon.setImageResource(R.drawable.default_icon_et);
		}
		
		if (!TextUtils.isEmpty(vo.getTipContent())) {
			holder.contentView.setText(vo.getTipContent());
		} else {
			holder.contentView.setText("");
		}
		
		if (vo.getTipRecieveTime() > 0) {
			holder.timeView.setText(DateFormatter.formatDateTime(vo.getTipRecieveTime()));
		} else {
			holder.timeView.setText("");
		}
		
		// The literal "undefined" counts as no picture. A tipKind of 5 swaps the purple default
		// for the vote drawable on both paths.
		if (!TextUtils.isEmpty(vo.getTipLinkPic()) && !"undefined".equals(vo.getTipLinkPic())) {
			int defaultPic = R.drawable.default_img_purple;
			if (activity.tipKind == 5) {
				defaultPic = R.drawable.default_vote;
			}
			RequestManager.loadImage(vo.getTipLinkPic(), holder.imageView, defaultPic, defaultPic);
		} else {
			int defaultPic = R.drawable.default_img_purple;
			if (activity.tipKind == 5) {
				defaultPic = R.drawable.default_vote;
			}
			holder.imageView.setImageResource(defaultPic);
		}
		
		return convertView;
	}

}
