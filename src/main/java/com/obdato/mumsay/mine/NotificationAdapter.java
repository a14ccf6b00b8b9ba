/*
 * List adapter that renders the owner's notices list, one row per NoticeVO, reusing inflated rows
 * through a view holder stored in each row's tag. Each row shows a title, body and formatted time,
 * plus top and bottom views visible only on the first row and on the row matching the last record
 * of noticePage. When a notice has a URL, a suffix is appended to its content and coloured purple.
 */
package com.obdato.mumsay.mine;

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

final class NotificationAdapter extends BaseAdapter {

    final FragmentNotification owner;

    NotificationAdapter(FragmentNotification owner) {
        this.owner = owner;
    }

    /**
     * Extra constructor whose byte argument is ignored; it behaves exactly like the
     * single-argument one.
     */
    NotificationAdapter(FragmentNotification owner, byte marker) {
        this(owner);
    }

    @Override
    public int getCount() {
        return owner.notices.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs change whenever the list's contents shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NotificationViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new NotificationViewHolder(this);

            // With a null parent the inflater does not apply layout parameters from the item's
            // root element.
            convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.item_notification, null);
            viewHolder.topView = convertView.findViewById(R.id.item_topview);
            viewHolder.bottomView = convertView.findViewById(R.id.item_buttomview);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.item_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NotificationViewHolder) convertView.getTag();
        }

        if (position == 0)
            viewHolder.topView.setVisibility(View.VISIBLE);
        else
            viewHolder.topView.setVisibility(View.GONE);
        // The bottom view follows total records, not the loaded count: with 45 records the row at
        // position 44 shows it, which exists only once all pages are loaded.
        if (position == owner.noticePage.getTotalRecord() - 1)
            viewHolder.bottomView.setVisibility(View.VISIBLE);
        else
            viewHolder.bottomView.setVisibility(View.GONE);

        NoticeVO noticeVO = owner.notices.get(position);
        if (!TextUtils.isEmpty(noticeVO.getNoticeTitle())) {
            viewHolder.titleView.setText(noticeVO.getNoticeTitle());
        } else {
            viewHolder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(noticeVO.getNoticeContent())) {
            if (!TextUtils.isEmpty(noticeVO.getMmNoteUrl())) {
                String add = noticeVO.getNoticeContent()+" 点击参与>>";
                SpannableStringBuilder ssb = new SpannableStringBuilder(add);
                // The span covers only the appended suffix: content of 10 characters gives start
                // 10 and end 17, since the suffix is 7 characters.
                int start = noticeVO.getNoticeContent().length();
                int end = add.length();
                ssb.setSpan(new ForegroundColorSpan(owner.getResources().getColor(R.color.purple)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.contentView.setText(ssb);
            } else {
                viewHolder.contentView.setText(noticeVO.getNoticeContent());
            }
        } else {
            viewHolder.contentView.setText("");
        }

        // Only positive timestamps are formatted; zero or negative leaves the time blank.
        if (noticeVO.getNoticeVilidate() > 0)
            viewHolder.timeView.setText(DateFormatter.formatDate(noticeVO.getNoticeVilidate()));
        else
            viewHolder.timeView.setText("");
        return convertView;
    }
}
