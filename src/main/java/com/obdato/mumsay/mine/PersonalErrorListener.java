/*
 * Error callback for FragmentPersonal requests; every Volley error is handed to ApiErrorListener's
 * handling and nothing more.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class PersonalErrorListener extends ApiErrorListener {
    final FragmentPersonal owner;

    PersonalErrorListener(FragmentPersonal owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
