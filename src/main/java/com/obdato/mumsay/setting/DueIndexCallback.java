/*
 * Runs when user info comes back after a preparation-status save. For status type 0 it first opens
 * the main screen, and in every case it then finishes the preparation activity.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.UserInfoCallback;

final class DueIndexCallback implements UserInfoCallback {
    final PrepareSaveListener holder;

    DueIndexCallback(PrepareSaveListener saveListener) { holder = saveListener; }

    @Override
    public final void onUserInfo(UserInfoVO dueIndex)
    {
    	if(holder.activity.statusType == 0){
    		Intent intent = new Intent(holder.activity, MainActivity.class);
    		holder.activity.startActivity(intent);
    	}
    	holder.activity.finish();
    }
}
