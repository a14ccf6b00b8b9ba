/*
 * Loads the user's push settings from a successful reply into the owner's switchStates map and
 * then rebuilds the settings rows. Six flags from PushSwitchVO go to keys 0 to 5 in a fixed order,
 * a flag counts as on only when its value is exactly 1, and the push-state flag is also passed to
 * setupItems.
 */
package com.obdato.mumsay.mine;

import android.widget.LinearLayout;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PushSwitchVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class MessagePushSuccessListener extends ApiResponseListener {

    final MessagePushActivity owner;

    MessagePushSuccessListener(MessagePushActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            PushSwitchVO pushSwitchVO = ((OutputVO<PushSwitchVO>) out).getBody().getResult();

            // Any value other than 1, such as 0 or 2, stores false.
            if (pushSwitchVO.getMmPushState() == 1)
                owner.switchStates.put(0, true);
            else
                owner.switchStates.put(0, false);
            if (pushSwitchVO.getMmPraiseState() == 1)
                owner.switchStates.put(1, true);
            else
                owner.switchStates.put(1, false);
            if (pushSwitchVO.getMmCommentState() == 1)
                owner.switchStates.put(2, true);
            else
                owner.switchStates.put(2, false);
            if (pushSwitchVO.getMmVoteState() == 1)
                owner.switchStates.put(3, true);
            else
                owner.switchStates.put(3, false);
            if (pushSwitchVO.getMmSystemState() == 1)
                owner.switchStates.put(4, true);
            else
                owner.switchStates.put(4, false);
            if (pushSwitchVO.getMmNotroubleState() == 1)
                owner.switchStates.put(5, true);
            else
                owner.switchStates.put(5, false);

            // Assumes the scroll view's first child is the LinearLayout that holds the rows.
            LinearLayout layout = (LinearLayout) owner.scrollView.getChildAt(0);
            owner.setupItems(layout, pushSwitchVO.getMmPushState() == 1);
        }
        return super.isSuccess(out);
    }
}
