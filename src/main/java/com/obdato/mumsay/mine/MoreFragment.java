/*
 * Fragment that only inflates the activity_login layout without a parent and returns it; it keeps
 * no state and attaches no listeners.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdato.mumsay.R;
import com.obdato.mumsay.fragment.BaseFragment;

public class MoreFragment extends BaseFragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_login, null);
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
}
