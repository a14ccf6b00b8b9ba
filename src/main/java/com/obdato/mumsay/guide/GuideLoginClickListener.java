/*
 * Picks where the guide's login button leads from the session user, then finishes the guide
 * activity.
 */
package com.obdato.mumsay.guide;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.setting.StatusSettingActivity;

final class GuideLoginClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserVO user = UserSession.getInstance().getUserVO();
        Intent intent = null;
        // With no user, the button opens StatusSettingActivity. A user whose mmUserType is above
        // zero goes to MainActivity, and zero or below goes to LoginActivity with loginType 3.
        if (user == null) {
            // Intents are built from the application context but started from the activity.
            intent = new Intent(activity
                    .getApplicationContext(), StatusSettingActivity.class);
            this.activity.startActivity(intent);
        } else {
            if (user.getMmUserType() > 0) {
                intent = new Intent(activity
                        .getApplicationContext(), MainActivity.class);
            } else {
                intent = new Intent(activity
                        .getApplicationContext(), LoginActivity.class);
                intent.putExtra("loginType", 3);
            }
            this.activity.startActivity(intent);
        }
        this.activity.finish();
    }
}
