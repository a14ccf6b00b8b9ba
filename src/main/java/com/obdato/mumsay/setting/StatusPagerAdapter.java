/*
 * Supplies the pages and tab views for the pregnancy setup indicator pager. Each page is a new
 * FragmentStatusPregancy that gets its position as fragmentIndex plus the activity's statusType.
 * Each page is also stored on the activity as dueFragment or calcFragment, so the activity's done
 * action can reach the page it saves from.
 */
package com.obdato.mumsay.setting;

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

final class StatusPagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
    final StatusPregnancyActivity2 activity;

    public StatusPagerAdapter(StatusPregnancyActivity2 pregnancyActivity, FragmentManager fragmentManager) { super(fragmentManager); 
    	activity = pregnancyActivity;
    }

    @Override
    public final int getCount() { return activity.tabTitles.length; }

    @Override
    public final Fragment getFragmentForPage(int position) {
      Bundle arguments = new Bundle();
      Fragment fragment = null;
      // Only positions 0 and 1 create a fragment, and any other position returns null, so
      // tabTitles must keep exactly two entries.
      switch (position) {
	      case 0:
	    	  activity.dueFragment = new FragmentStatusPregancy();
	    	  arguments.putInt("fragmentIndex", position);
	    	  arguments.putInt("statusType", activity.statusType);
	    	  activity.dueFragment.setArguments(arguments);
	    	  fragment = activity.dueFragment;
	    	  break;
	      case 1:
	    	  activity.calcFragment = new FragmentStatusPregancy();
	    	  arguments.putInt("fragmentIndex", position);
	    	  arguments.putInt("statusType", activity.statusType);
	    	  activity.calcFragment.setArguments(arguments);
	    	  fragment = activity.calcFragment;
	    	  break;
      }
      
      return fragment;
    }

    @Override
    public final View getViewForTab(int position, View convertView, ViewGroup container) {
      View tabView;
      // Reuses the recycled tab view when one is given. The tab_top layout must be a
      // RelativeLayout whose first child is a TextView.
      if (convertView == null) {
        tabView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
      } else {
        tabView = convertView;
      }
      RelativeLayout tabLayout = (RelativeLayout)tabView;
      TextView titleText = (TextView)tabLayout.getChildAt(0);
      
      titleText.setText(activity.tabTitles[(position % activity.tabTitles.length)]);
      titleText.setPadding(20, 0, 20, 0);
      
      return tabLayout;
    }

    @Override
    public final int getItemPosition(Object object) { return PagerAdapter.POSITION_NONE; }
  }
