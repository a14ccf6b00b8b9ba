/*
 * Fills notification rows from the notice list activity's notices and reuses rows through a
 * NoticeViewHolder stored as the view's tag. Like the message adapter, it reads the activity's
 * notices and page directly. Each row shows the title, the content with an optional purple
 * call-to-action suffix, and the formatted validity date, and clears any blank field so that
 * recycled rows show no stale text.
 */
package com.obdato.mumsay.message;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.NoticeVO;
import com.obdato.mumsay.util.DateFormatter;

final class NoticeListAdapter extends BaseAdapter{
	
	final NoticeListActivity activity;
	
	NoticeListAdapter(NoticeListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.notices.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		
		// The child views are looked up only when a row is first inflated. Recycled rows reuse the
		// holder stored in the tag.
		if (convertView == null) {
			holder = new NoticeViewHolder(this); 
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_notification, null);
			
			holder.topView = (View) convertView.findViewById(R.id.item_topview);
			holder.bottomView = (View) convertView.findViewById(R.id.item_buttomview);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
			
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
	
		if (position == 0) {
			holder.topView.setVisibility(View.VISIBLE);
		} else {
			holder.topView.setVisibility(View.GONE);
		}
		
		// The spacer is tied to the page's total record count minus one, not to the list size. For
		// example, 8 records shows it on row 7.
		if (position == activity.page.getTotalRecord() - 1) {
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.bottomView.setVisibility(View.GONE);
		}
		
		NoticeVO vo = activity.notices.get(position);
		
		if (!TextUtils.isEmpty(vo.getNoticeTitle())) {
			holder.titleView.setText(vo.getNoticeTitle());
		} else {
			holder.titleView.setText("");
		}
		
		if (!TextUtils.isEmpty(vo.getNoticeContent())) {
			// 如果url不为空，则 加入 紫色 点击参与>>
			if (!TextUtils.isEmpty(vo.getMmNoteUrl())) {
				// With a note URL, a suffix is appended and coloured purple from the end of the
				// original content to the end of the text. For example, 10 characters of content
				// plus the 7-character suffix spans 10 to 17. Because the span is exclusive at
				// both ends, text inserted at its edges is not coloured.
				String text = vo.getNoticeContent() + " 点击参与>>";
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				int start = vo.getNoticeContent().length();
				int end = text.length();
				ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.purple));
		        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.contentView.setText(builder);
			} else {
				holder.contentView.setText(vo.getNoticeContent());
			}
		} else {
			holder.contentView.setText("");
		}
		
		// A validity value of zero or less clears the label. Any other value goes through
		// formatDate.
		if (vo.getNoticeVilidate() > 0) {
			holder.timeView.setText(DateFormatter.formatDate(vo.getNoticeVilidate()));
		} else {
			holder.timeView.setText("");
		}
		
		return convertView;
	}

}
