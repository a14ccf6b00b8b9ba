/*
 * On a successful account reply, saves the UserAccountVO into UserSession and, if the owner's coin
 * label exists, shows the gold amount in red at size 14.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PersonalAccountListener extends ApiResponseListener {
    final FragmentPersonal owner;

    PersonalAccountListener(FragmentPersonal owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            UserAccountVO vo = ((OutputVO<UserAccountVO>) out).getBody().getResult();
            UserSession.getInstance().setUserAccountVO(vo);
            // The session is updated before this check, so it holds the account even when no label
            // exists.
            if (null != owner.coinView) {
                owner.coinView.setText("" + vo.getUserGold());
                owner.coinView.setTextColor(owner.getResources().getColor(R.color.red));
                owner.coinView.setTextSize(14);
            }
        }
        return super.isSuccess(out);
    }
}
