package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.ImageView;

import com.obdato.mumsay.entity.ProvinceVO;

final class ProvinceItemClickListener implements View.OnClickListener {

	final ProvinceActivity activity;
	final int position;
	final ImageView image;
	final ProvinceVO province;

	ProvinceItemClickListener(ProvinceActivity activity, ImageView image,
			int position, ProvinceVO province) {
		this.activity = activity;
		this.image = image;
		this.position = position;
		this.province = province;
	}

	@Override
	public void onClick(View arg0) {
		// A province with cities opens their list; one without is itself a city, selected by name.
		// The image can't tell them apart: it also marks a city-less row as the current position.
		if (province.getCities() != null) {
			ProvinceActivity.openCityList(activity, position);
		} else {
			ProvinceActivity.updatePosition(activity, province.getName());
		}
	}

}
