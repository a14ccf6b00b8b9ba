/*
 * Response listener for the preparation-status save. On success it stores the returned UserVO in
 * the session, then asks the activity for user info with a DueIndexCallback, which navigates and
 * closes the screen.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PrepareSaveListener extends ApiResponseListener
{

    PrepareSaveListener(StatusPrepareActivity prepareActivity)
    {
        activity = prepareActivity;
    }

    @Override
    public final boolean isSuccess(Object result)
    {
    	if(super.isSuccess(result)){
    		UserVO userVO = (UserVO) ((OutputVO)result).getBody().getResult();
    		UserSession.getInstance().setUserVO(userVO);
    		
    		activity.getDueIndex(new DueIndexCallback(this));
    		
    	}
        
        return super.isSuccess(result);
    }

    final StatusPrepareActivity activity;
}
