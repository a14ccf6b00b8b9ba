/*
 * Reads a String flag from a successful reply; when it equals "1" and the invite-code view exists,
 * hides that view and makes its LinearLayout parent unfocusable with a do-nothing click handler.
 */
package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PersonalSuccessListener extends ApiResponseListener {
    final FragmentPersonal owner;

    PersonalSuccessListener(FragmentPersonal owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            String check = ((OutputVO<String>) out).getBody().getResult();
            // Only the exact string "1" triggers hiding; any other value leaves the row unchanged.
            if (check.equals("1")) {
                if (null != owner.inviteCodeView) {
                    owner.inviteCodeView.setVisibility(View.GONE);
                    ((LinearLayout) owner.inviteCodeView.getParent()).setFocusable(false);
                    ((LinearLayout) owner.inviteCodeView.getParent()).setOnClickListener(new PersonalHideClickListener(this));
                }
            }
        }
        return super.isSuccess(out);
    }
}
