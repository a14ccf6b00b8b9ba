/*
 * Response listener for the pregnancy-status save. On success it stores the returned UserVO in the
 * session and opens the main screen.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PregnancySaveListener extends ApiResponseListener
{

    PregnancySaveListener(StatusPregnancyActivity pregnancyActivity)
    {
        activity = pregnancyActivity;
    }

    @Override
    public final boolean isSuccess(Object obj)
    {
    	// The response must be an OutputVO whose body result is a UserVO, or the casts throw. The
    	// flag returned is the parent's verdict, unchanged.
    	if(super.isSuccess(obj)){
    		UserVO userVO = (UserVO) ((OutputVO)obj).getBody().getResult();
    		UserSession.getInstance().setUserVO(userVO);
    		
    		Intent intent = new Intent(activity, MainActivity.class);
    		activity.startActivity(intent);
    	}
        
        return super.isSuccess(obj);
    }

    final StatusPregnancyActivity activity;
}
