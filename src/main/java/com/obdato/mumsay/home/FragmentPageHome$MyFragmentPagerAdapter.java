package com.obdato.mumsay.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page per prebuilt body fragment. getCount equals bodyFragments.size(), so the list must be
 * filled before setAdapter.
 */
public class FragmentPageHome$MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
   final FragmentPageHome pageHome;

   public FragmentPageHome$MyFragmentPagerAdapter(FragmentPageHome pageHome, FragmentManager fragmentManager) {
      super(fragmentManager);
      this.pageHome = pageHome;
   }

   @Override
   public int getCount() {
      return this.pageHome.bodyFragments.size();
   }

   @Override
   public Fragment getItem(int position) {
      return (Fragment)this.pageHome.bodyFragments.get(position);
   }
}
