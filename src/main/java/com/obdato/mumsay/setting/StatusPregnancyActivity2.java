/*
 * Hosts the two pregnancy setup tabs in an indicator pager and saves from whichever tab is showing
 * when the action-bar done view is tapped.
 */
package com.obdato.mumsay.setting;

import android.os.Bundle;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;

public class StatusPregnancyActivity2 extends BaseActivity implements RightViewClickListener {

	/**
	 * Set by StatusPagerAdapter when it builds pages 0 and 1, and null until then.
	 */
	FragmentStatusPregancy dueFragment;
	FragmentStatusPregancy calcFragment;
	
	private com.shizhefei.view.indicator.IndicatorViewPager indicatorView;
	
	String[] tabTitles = new String[] { 
			"输入预产期"
			, "计算预产期"
	};
	
	/**
	 * Read from the launching intent with a default of 0, and passed to each page as an argument.
	 */
	int statusType = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_indicatorview);
		
		statusType = getIntent().getIntExtra("statusType", 0);
		
		indicatorView = initIndicatorView(); 
        indicatorView.setAdapter(new StatusPagerAdapter(this, getSupportFragmentManager()));
        
        initActionBar( "预产期设置", "完成", null, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onRightViewClickListener(View v) {
		
		// The current pager position picks the fragment, and that same index is passed to
		// saveDueDate.
		int index = indicatorView.getCurrentItem();
		switch (index) {
		case 0:
			dueFragment.saveDueDate(index);
			break;
		case 1:
			calcFragment.saveDueDate(index);
			break;

		default:
			break;
		}
	}
}
