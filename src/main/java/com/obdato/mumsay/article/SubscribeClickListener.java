/*
 * When isUserLand is true, a click on AuthorHomeActivity calls toggleSubscribe; otherwise an empty
 * Intent is passed to startActivityForLogin.
 */
package com.obdato.mumsay.article;

import android.content.Intent;
import android.view.View;

final class SubscribeClickListener implements View.OnClickListener {
    final AuthorHomeActivity activity;

    SubscribeClickListener(AuthorHomeActivity authorhomeactivity) {
        activity = authorhomeactivity;
    }

    public final void onClick(View view) {
        if (activity.isUserLand())
            activity.toggleSubscribe();
        else {
            Intent intent = new Intent();
            activity.startActivityForLogin(intent);
        }
    }
}
