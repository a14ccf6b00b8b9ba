/*
 * Hosts a two-tab indicator pager with the vote list fragments supplied by MyVotePagerAdapter,
 * using the shared indicator layout.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 我的投票页面
 */
public class MyVoteActivity extends BaseActivity {

	String[] titles = { "我发起的", "我参与的" };
	private IndicatorViewPager indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_indicatorview);
		// The content view must be set first, since initIndicatorView works on the views of that
		// layout.
		indicator = initIndicatorView();
		MyVotePagerAdapter adapter = new MyVotePagerAdapter(this, getSupportFragmentManager());
		indicator.setAdapter(adapter);
		initActionBar("我的投票", "", null, null);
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
