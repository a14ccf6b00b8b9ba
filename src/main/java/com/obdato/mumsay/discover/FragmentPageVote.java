/*
 * Builds the vote screen: initActionBar sets a title and a right-hand button that runs
 * OpenMyVoteClickListener, and a two-tab indicator pager takes its pages from VotePagerAdapter.
 * The view and adapter are created once and reused on later onCreateView calls.
 */
package com.obdato.mumsay.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.fragment.BaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class FragmentPageVote extends BaseFragment {

// vars =========================================================================================

		private View rootView; // 缓存Fragment view

		/**
		 * The length of this array sets the tab count passed to initIndicatorView.
		 */
		String[] tabTitles = new String[] { "最新", "最热" };
		private IndicatorViewPager indicatorView;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			((BaseActivity)getActivity()).initActionBar("来投票", false, "我的投票", null, new OpenMyVoteClickListener(this));

			if (rootView == null) {
				rootView = inflater.inflate(R.layout.layout_indicatorview, null);
				indicatorView = ((BaseActivity) getActivity()).initIndicatorView(rootView, tabTitles.length);
				// The adapter is given the child fragment manager, which manages fragments nested
				// in this fragment.
				VotePagerAdapter adapter = new VotePagerAdapter(this, getChildFragmentManager());

				indicatorView.setAdapter(adapter);
			}

			// 因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

			return rootView;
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
