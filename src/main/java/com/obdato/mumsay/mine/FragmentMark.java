/*
 * Shows a bare list view from fragment_listview; no adapter or data is set, and the inflated view
 * is kept for reuse.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.fragment.BaseFragment;

public class FragmentMark extends BaseFragment {
	private View rootView;
	
	private ListView listView;
	
	public FragmentMark(){
		super();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates once; later calls return the same view.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_listview, null);
			
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
		}
		// A reused view must leave its old parent before it can be attached again.
		ViewGroup parent = (ViewGroup)rootView.getParent();
		if(parent != null){
			parent.removeView(rootView);
		}
		
		return rootView;
	}
}
