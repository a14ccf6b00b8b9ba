/*
 * Handles the page-ad response. On success, the first ad becomes the page's adVo and its picture
 * loads into the float-box icon through AdImageListener; an empty or null list hides the icon.
 * Whatever the response, it then shows the first-launch guide once, as a full-screen popup. It
 * returns the base class's success result.
 */
package com.obdato.mumsay.home;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiResponseListener;
import com.obdato.mumsay.volley.RequestManager;

import java.util.List;

final class HomeAdLoadListener extends ApiResponseListener  {
	final FragmentPageHome parent;
	
	HomeAdLoadListener(FragmentPageHome parent) {
		this.parent = parent;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			// Unchecked cast: the request must have been parsed with AdvertisingListType for this
			// to hold.
			OutputVO<List<AdvertisingVO>> output = (OutputVO<List<AdvertisingVO>>) object;
			List<AdvertisingVO> advertisingList = output.getBody().getResult();
			
			// Only the first ad is used; any others in the list are ignored.
			if (advertisingList == null || advertisingList.size() == 0) {
				parent.floatBoxIcon.setVisibility(View.GONE);
			} else {
				parent.adVo = advertisingList.get(0);
				String url = parent.adVo.getMmAdPic();
				// adVo is set before the image request, so it is already in place when the image
				// arrives.
				RequestManager.getInstance().loadBitmap(url, new AdImageListener(this));
			}
		}
		
		// begin 教育引导
		if (PrefsHelper.getBooleanPrefTrue(parent.getActivity(), "firstLaunchVersion110Home")) {
			// This block runs whether or not the request succeeded, as long as the first-launch
			// flag still reads true.
			ViewGroup parentView = parent.rootView;
			RelativeLayout children = new RelativeLayout(parent.getActivity());
			ImageView imageView = new ImageView(parent.getActivity());
			imageView.setBackgroundResource(R.drawable.home_page_guide);
			RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The guide image is centred horizontally, 200 dp below the top of the popup.
			imageViewParams.setMargins(0, DensityUtil.dip2px(parent.getActivity(), 200f), 0, 0);
			imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			children.addView(imageView, imageViewParams);
			
			PopupWindow popWindow = new PopupWindow(children,
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			popWindow.setContentView(children);
			// Focusable lets the popup take key and touch input while it is shown.
			popWindow.setFocusable(true);
			
			// 0xb0000000 is ARGB black with partial alpha, so the page shows dimly behind the
			// guide.
			popWindow.setBackgroundDrawable(new ColorDrawable( 0xb0000000));
			popWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			// A tap anywhere on the full-screen content dismisses the popup and starts the icon
			// shake.
			children.setOnClickListener(new GuideDismissClickListener(parent, popWindow));
			
			
			// Clearing the flag after showing keeps the guide to a single appearance.
			PrefsHelper.putBooleanPref(parent.getActivity(), "firstLaunchVersion110Home", false);
		
		}
		// end 教育引导
		return super.isSuccess(object);
	}

}
