/*
 * Shows specials as an auto-scrolling image carousel. onCreateView builds the layout once, wires
 * the more row and requests previewSpecial.do. showSpecials turns the specials list into
 * ImageViews and starts the scroller with them and a value of 4000, so specials must be assigned
 * before it runs. onDestroy stops the scroller's timer, which relies on onCreateView having looked
 * up imageScroller.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.MyImgScroll;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 妈咪说 时间轴 专题
 * 
 * 
 */
public class FragmentTimeSpecial extends BaseFragment {

	private View rootView;
	private TextView moreText;

	MyImgScroll imageScroller;
	List<SpecialVO> specials;
	List<View> specialViews;

	String cachedText;

	static void showSpecials(FragmentTimeSpecial special) {
		// Each call builds a fresh view list with one ImageView per special, in list order; an
		// empty list passes no views to the scroller.
		special.specialViews = new ArrayList<View>();
		for (int i = 0; i < special.specials.size(); i++) {
			SpecialVO vo = special.specials.get(i);
			ImageView imageView = new ImageView(special.getActivity());
			imageView.setOnClickListener(new SpecialItemClickListener(special, vo));
			// Only items with a picture get a fixed 305 by 170 dp size and an image load; the
			// others are added without layout params set here and with no image.
			if (vo.getMmSpecialPic() != null) {
				imageView.setLayoutParams(new ViewGroup.LayoutParams(
						DensityUtil.dip2px(special.getActivity(), 305.0f),
						DensityUtil.dip2px(special.getActivity(), 170.0f)));
				RequestManager.loadImage(vo.getMmSpecialPic(), imageView,
						R.drawable.default_img_710x340,
						R.drawable.default_img_710x340);
			}
			special.specialViews.add(imageView);
		}
		special.imageScroller.start(special.getActivity(),
				special.specialViews, 4000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_time_special, null);
			imageScroller = (MyImgScroll) rootView
					.findViewById(R.id.viewPager_lib);
			moreText = (TextView) rootView
					.findViewById(R.id.time_special_more_text);
			((LinearLayout) moreText.getParent())
					.setOnClickListener(new SpecialMoreClickListener(this));

			Map<String, String> params = new LinkedHashMap<String, String>();
			UserVO user = UserSession.getInstance().getUserVO();
			// Sent only on the first view creation and only with a session user.
			if (user != null) {
				params.put("mmUserId", user.getMmUserId());
				params.put("mmUserUuid", user.getMmUserUuid());

				ApiRequest request = new ApiRequest("previewSpecial.do",
						params, "due",
						new SpecialTypeToken(this).getType(),
						new SpecialSuccessListener(this),
						new SpecialErrorListener(this));
				RequestManager.getInstance().add(request);
			}
		}
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the carousel timer started by showSpecials.
		imageScroller.stopTimer();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
