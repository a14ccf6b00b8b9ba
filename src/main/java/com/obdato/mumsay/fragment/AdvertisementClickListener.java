/*
 * Click handler for one banner image: it logs a homepage_ads analytics event, then passes the
 * stored advertisement to the hosting activity's ad-click method.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.AdvertisingVO;

final class AdvertisementClickListener implements View.OnClickListener {
    final FragmentPageNews fragment;
    final AdvertisingVO advertisement;

    AdvertisementClickListener(FragmentPageNews fragment, AdvertisingVO advertisement) {
        this.fragment = fragment;
        this.advertisement = advertisement;
    }

    @Override
    public final void onClick(View v) {
        // The activity is cast to BaseActivity, so the fragment must be attached to one when the
        // image is clicked.
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "homepage_ads");
        ((BaseActivity) this.fragment.getActivity()).onAdItemclick(this.advertisement);
    }
}
