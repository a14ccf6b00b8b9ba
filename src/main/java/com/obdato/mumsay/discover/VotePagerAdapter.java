/*
 * Tab pager adapter for FragmentPageVote with one tab per tabTitles entry. Each tab view is a
 * reused tab_top layout whose first child is the title TextView. Each page is a new FragmentVote
 * that receives its index through the fragmentIndex argument.
 */
package com.obdato.mumsay.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;

final class VotePagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
    final FragmentPageVote fragment;

    public VotePagerAdapter(FragmentPageVote fragmentPageVote, FragmentManager fm) {
        super(fm);
        fragment = fragmentPageVote;
    }

    @Override
    public final int getCount() {
        return fragment.tabTitles.length;
    }

    @Override
    public final View getViewForTab(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.tab_top, parent, false);
        }

        // tab_top's root must be a RelativeLayout with a TextView as child 0, or these casts
        // throw.
        final RelativeLayout layout = (RelativeLayout) convertView;
        final TextView textView = (TextView) layout.getChildAt(0);

        textView.setText(fragment.tabTitles[position % fragment.tabTitles.length]);
        // setPadding takes raw pixels, so the 20 px side padding is not scaled by screen density.
        textView.setPadding(20, 0, 20, 0);

        return convertView;
    }

    @Override
    public final Fragment getFragmentForPage(int position) {
        Fragment fragment = new FragmentVote();

        Bundle args = new Bundle();
        args.putInt("fragmentIndex", position);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE reports every existing page as gone on notifyDataSetChanged, so the pager
        // removes them and asks for pages again.
        return PagerAdapter.POSITION_NONE;
    }
}
