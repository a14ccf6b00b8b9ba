/*
 * Screen with two tabbed pages: onCreate sets the indicator layout, gives the IndicatorViewPager a
 * MyBlogPagerAdapter backed by the support fragment manager, and sets the action bar title with no
 * right action.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class MyBlogActivity extends BaseActivity{
	private IndicatorViewPager indicator;
	String[] titles=new String[]{"我发布的","我参与的"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_indicatorview);

		indicator = initIndicatorView();
		indicator.setAdapter(new MyBlogPagerAdapter(this, getSupportFragmentManager()));
		
		initActionBar("我的帖子", "", null, null);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
