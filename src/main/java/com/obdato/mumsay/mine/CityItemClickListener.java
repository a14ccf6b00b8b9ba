/*
 * Click listener for one city row: a tap calls the owning CityActivity's updateCity with the row
 * position fixed at construction.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class CityItemClickListener implements View.OnClickListener {
    final CityActivity activity;

    final int position;

    CityItemClickListener(CityActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        activity.updateCity(position);
    }
}
