/*
 * Hosts a two-tab indicator pager with the topic list fragments supplied by MyTopicPagerAdapter,
 * using the shared indicator layout.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 我的圈子页面
 */
public class MyTopicActivity extends BaseActivity {

	String[] titles = { "我关注的", "我参与的" };
	private IndicatorViewPager indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_indicatorview);
		// The content view must be set first, since initIndicatorView works on the views of that
		// layout.
		indicator = initIndicatorView();
		MyTopicPagerAdapter adapter = new MyTopicPagerAdapter(this, getSupportFragmentManager());
		indicator.setAdapter(adapter);
		initActionBar("我的圈子", "", null, null);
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
