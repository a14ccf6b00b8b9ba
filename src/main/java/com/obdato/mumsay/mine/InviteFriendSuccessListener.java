package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Stores the fetched invite code and writes one character into each code box.
 */
final class InviteFriendSuccessListener extends ApiResponseListener {

    final InviteFriendActivity owner;

    InviteFriendSuccessListener(InviteFriendActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            OutputVO<String> outputVO = (OutputVO<String>) out;
            owner.inviteCode = outputVO.getBody().getResult();
            // Character i goes to textViewList.get(i); a six-character code fills boxes 0 to 5.
            // textViewList needs at least as many entries as the code has characters.
            for (int i = 0; i < owner.inviteCode.length(); i++) {
                char temp = owner.inviteCode.charAt(i);
                owner.textViewList.get(i).setText(String.valueOf(temp));
            }
        }
        return super.isSuccess(out);
    }
}
