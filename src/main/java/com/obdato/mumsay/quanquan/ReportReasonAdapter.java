/*
 * Rows are built from the activity's reasons array. Each string is split at the full-width comma
 * into a title and an optional detail line. Taps go to a ReportReasonClickListener, which edits
 * selectedMap and calls notifyDataSetChanged so that all rows redraw.
 */
package com.obdato.mumsay.quanquan;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;

/**
 * One row per reason string. Check marks come from the activity's selectedMap.
 */
final class ReportReasonAdapter extends BaseAdapter {
    final ReportActivity activity;

    ReportReasonAdapter(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.reasons.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.reasons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportReasonViewHolder holder;
        if (convertView == null) {
            holder = new ReportReasonViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_report, null);
            holder.title = (TextView) convertView.findViewById(R.id.title_text);
            holder.content = (TextView) convertView.findViewById(R.id.content_text);
            holder.checkView = (ImageView) convertView.findViewById(R.id.check_view);
            convertView.setTag(holder);
        } else {
            holder = (ReportReasonViewHolder) convertView.getTag();

        }
        String content = activity.reasons[position];
        // The split is on the full-width comma "，", not ",". For "A，B" the title is A and B shows
        // below it. "A" alone or "A，" (the trailing empty part is dropped) hides the detail line.
        // Any text after a second comma is never shown.
        String[] strs = content.split("，");
        holder.title.setText(strs[0]);
        if (strs.length > 1 && !TextUtils.isEmpty(strs[1])) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(strs[1]);

        } else {
            holder.content.setVisibility(View.GONE);

        }
        // A missing key counts as unchecked, and the null check keeps a null Boolean from being
        // unboxed.
        Boolean b = activity.selectedMap.get(position);
        if ( b!= null && b) {
            holder.checkView.setSelected(true);
        } else {
            holder.checkView.setSelected(false);
        }
        convertView.setOnClickListener(new ReportReasonClickListener(this,holder,position));
        return convertView;
    }
}
