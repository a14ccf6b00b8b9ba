/*
 * Handles the topic preview reply. A non-null list is stored in the fragment's specials field
 * first, because showSpecials fills the horizontal scroller from that field. An empty but non-null
 * list still replaces the stored one.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

/** 专题预览：保存列表并填入横向滚动视图。 */
final class SpecialListListener extends ApiResponseListener {
	final FragmentTimeSpecial2 fragment;

	SpecialListListener(FragmentTimeSpecial2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			List<SpecialVO> specials = ((OutputVO<List<SpecialVO>>) object).getBody().getResult();
			if (specials != null) {
				fragment.specials = specials;
				fragment.showSpecials();
			}
		}
		return super.isSuccess(object);
	}
}
