/*
 * Success callback for the advertising request. When the base check accepts the response, the
 * result list is stored in the fragment's adList, and the banner is built only if that list has at
 * least one entry.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class AdvertisingResponseListener extends ApiResponseListener {
    final FragmentPageNews fragment;

    AdvertisingResponseListener(FragmentPageNews fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            ResultVO<List<AdvertisingVO>> result = ((OutputVO) response).getBody();
            this.fragment.adList = (List) result.getResult();
            if (!(this.fragment.adList == null || this.fragment.adList.size() <= 0 )) {
                this.fragment.showAdvertising();
            }
        }
        // The base check is returned again, so the fragment-side handling never changes what the
        // caller is told.
        return super.isSuccess(response);
    }
}
