/*
 * Hosts a three-tab pager under a header with back and search controls, and records itself as the
 * session's current fragment when created. The view is inflated once and reused. Each call to
 * onCreateView hides the action bar, zeroes the container's margins and selects the tab given by
 * the activity intent's "special" extra.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.analytics.agent.AnalyticsTracker;

import java.lang.reflect.Field;

public class FragmentIndexPage extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private com.shizhefei.view.indicator.IndicatorViewPager indicator;

    private TextView searchView;
    private ImageView backView;

    String[] tabTitles = new String[]{"精选", "订阅", "专题"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession.getInstance().setCurrentFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, not only the first, so the action bar is hidden again when
        // the cached view comes back.
        getActivity().getActionBar().hide();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_index_page, null);

            rootView.findViewById(R.id.moretab_viewPager);

            backView = (ImageView) rootView.findViewById(R.id.iv_mum_school_back);
            backView.setOnClickListener(new FinishClickListener(this));

            // The page count of 3 matches the three titles in tabTitles.
            indicator = ((BaseActivity) getActivity()).initIndicatorView(rootView, 3);

            searchView = (TextView) rootView.findViewById(R.id.tv_search);

            searchView.setOnClickListener(new SearchClickListener(this));

            indicator.setAdapter(new IndexPagerAdapter(this, getFragmentManager()));
            AnalyticsTracker.onEvent(getActivity(), "homepage_selection");

            indicator.setOnIndicatorPageChangeListener(new IndexPageChangeListener(this));
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Requires a non-null container whose layout params are LinearLayout.LayoutParams; any
        // other parent layout makes this cast throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        // With no "special" extra this selects tab 0; a value of 2 opens the third tab.
        int special = getActivity().getIntent().getIntExtra("special", 0);

        indicator.setCurrentItem(special, true);
        return rootView;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the child fragment manager so a re-attached fragment does not reuse a stale one.
        try {
            // Reflects on a private field of the support Fragment class; if the library has no
            // field by that name, NoSuchFieldException is rethrown unchecked and detaching
            // crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
