/*
 * Binds rows of the message list from FragmentMessage's messages list and uses its messagePage for
 * the total record count. Each getView reuses or inflates a row, caches its children in a
 * MessageViewHolder, draws divider lines only on the first and final rows, and fills the icon,
 * name, text, time and linked image from a MessageVO. Every field is set in both branches, so a
 * recycled row never shows the previous message's content.
 */
package com.obdato.mumsay.mine;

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

final class MessageAdapter extends BaseAdapter {

	MessageAdapter(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	MessageAdapter(FragmentMessage fragment, byte ignored) {
		this(fragment);
	}

	@Override
	public final int getCount() {
		return fragment.messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.item_message, null);
			holder.topView = convertView.findViewById(R.id.item_topview);

			holder.bottomView = convertView.findViewById(R.id.item_buttomview);
			holder.iconView = (CircularImage) convertView
					.findViewById(R.id.item_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.item_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.item_time);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_image);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// 分割线显示，第一条与最后一条
		if (position == 0) {
			holder.topView.setVisibility(View.VISIBLE);
		} else {
			holder.topView.setVisibility(View.GONE);
		}

		// The bottom divider is keyed to the server's total record count, not the loaded list
		// size. With totalRecord 25, only position 24 shows it, so it appears once all 25 records
		// are loaded. messagePage must be non-null here.
		if (position == fragment.messagePage.getTotalRecord() - 1) {
			holder.bottomView.setVisibility(View.VISIBLE);

		} else {
			holder.bottomView.setVisibility(View.GONE);

		}

		final MessageVO vo = (MessageVO) fragment.messages.get(position);
		// Null and empty URLs both fall back to the default user icon, because TextUtils.isEmpty
		// treats them alike.
		if (!TextUtils.isEmpty(vo.getOperatorPic())) {
			RequestManager.loadImage(vo.getOperatorPic(), holder.iconView,
					R.drawable.default_icon_user, R.drawable.default_icon_user);
		} else {
			holder.iconView.setImageResource(R.drawable.default_icon_user);
		}

		// Without an operator name a fixed fallback title is shown, and the icon is then set to a
		// different default drawable after the step above.
		if (!TextUtils.isEmpty(vo.getOperatorName())) {
			holder.titleView.setText(vo.getOperatorName());
		} else {
			holder.titleView.setText("火星用户");
			holder.iconView.setImageResource(R.drawable.default_icon_et);
		}

		if (!TextUtils.isEmpty(vo.getTipContent())) {
			holder.contentView.setText(vo.getTipContent());
		} else {
			holder.contentView.setText("");
		}

		// Non-positive receive times clear the text instead of formatting a zero timestamp.
		if (vo.getTipRecieveTime() > 0) {
			holder.timeView
					.setText(DateFormatter.formatDateTime(vo
							.getTipRecieveTime()));
		} else {
			holder.timeView.setText("");
		}

		// The literal string "undefined" is treated like a missing link picture and shows the
		// default drawable.
		if (!TextUtils.isEmpty(vo.getTipLinkPic())
				&& !"undefined".equals(vo.getTipLinkPic())) {
			RequestManager.loadImage(vo.getTipLinkPic(), holder.imageView,
					R.drawable.default_vote, R.drawable.default_vote);
		} else {
			holder.imageView.setImageResource(R.drawable.default_vote);
		}
		return convertView;
	}

	/**
	 * Source of the list data and paging state read above.
	 */
	final FragmentMessage fragment;
}
