package com.obdato.mumsay.fragment.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The days of the pregnancy header's cover flow: as many days before today as the previous month
 * has, today, and as many after. Position p is today moved by p minus the previous month's length,
 * so that length is today's position. getItem gives the day as a Calendar.
 */
@SuppressWarnings("deprecation")
public class CoverFlowAdapter extends BaseAdapter {

    private final Calendar today = Calendar.getInstance();
    private final int todayPosition;

    public CoverFlowAdapter() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        todayPosition = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getCount() {
        return todayPosition * 2 + 1;
    }

    @Override
    public Calendar getItem(int position) {
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_MONTH, position - todayPosition);
        return day;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(parent.getContext());
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new Gallery.LayoutParams(size, size));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Today stands out in a deeper colour than the other days.
        circle.setColor(position == todayPosition ? 0xFFE0457B : 0xFFF7A1BF);
        view.setBackgroundDrawable(circle);
        Calendar day = getItem(position);
        view.setText(position == todayPosition ? "今天"
                : (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH));
        return view;
    }
}
