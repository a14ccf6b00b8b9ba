/*
 * Shows a two-page subscription manager, 我的订阅 and 推荐订阅, in an indicator view pager. onCreate wires
 * the pager to a SubscribePagerAdapter and a page-change listener. onResume refreshes the adapter
 * once each time the shared subscription-changed flag is set.
 */
package com.obdato.mumsay;

import android.os.Bundle;

import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 管理订阅页面
 */
public class ManagerSubscibeActivity extends BaseActivity {
    String[] tabTitles = 
    	new String[]{"我的订阅", "推荐订阅"};
    /**
     * 页面切换组件indicatorView
     */
    private IndicatorViewPager indicatorView;
    public SubscribePagerAdapter pagerAdapter;


    final public void selectPage() {
        // Jumps to index 1, the second page, with animation.
        indicatorView.setCurrentItem(1, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_subscibe);
        initActionBar("管理订阅", true, "", null,null);
        //页面切换组件indicatorView
        indicatorView = initIndicatorView();
        pagerAdapter = new SubscribePagerAdapter(this,
                getSupportFragmentManager());
        indicatorView.setAdapter(pagerAdapter);
        indicatorView.setOnIndicatorPageChangeListener(new SubscribeTabSelectListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppFlags.getInstance().getSubscriptionChanged()) {
            // Cleared before refreshing, so one change causes exactly one refresh.
            AppFlags.getInstance().setSubscriptionChanged(false);
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

}
