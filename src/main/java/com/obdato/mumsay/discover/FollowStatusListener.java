/*
 * Applies the server's follow state to the vote list screen. On success it reads the String
 * result: the value "1" selects the pressed like drawable and sets collected to true, and any
 * other value selects the normal drawable and sets it to false. FollowToggleListener later flips
 * the collected flag set here.
 */
package com.obdato.mumsay.discover;

import android.graphics.drawable.Drawable;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class FollowStatusListener extends ApiResponseListener {
    final VoteListActivity activity;

    FollowStatusListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            OutputVO<String> out = (OutputVO<String>) object;
            ResultVO<String> resultVO =  out.getBody();
            String state = (String) resultVO.getResult();
            // Because the comparison is made on the literal, a null result falls into the else
            // branch and reads as not followed.
            if ("1".equals(state)) {
                Drawable localDrawable2 = activity.getResources().getDrawable(R.drawable.btn_like_pressed2);
                activity.collectButton.setBackgroundDrawable(localDrawable2);
                activity.collected = true;
            } else {
                Drawable localDrawable1 = activity.getResources().getDrawable(R.drawable.btn_like_normal2);
                activity.collectButton.setBackgroundDrawable(localDrawable1);
                activity.collected = false;
            }
        }
        return super.isSuccess(object);
    }
}
