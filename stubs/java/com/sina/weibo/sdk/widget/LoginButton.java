/*
 * A button that signs in through SsoHandler on each click, once setWeiboAuthInfo has given it a
 * listener; clicks before that do nothing, and onActivityResult forwards to the last handler.
 */
package com.sina.weibo.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Stand-in for the Weibo SDK's sign-in button: a click signs in through the stand-in SsoHandler
 * and hands its answer to the listener set with setWeiboAuthInfo.
 */
public class LoginButton extends Button implements View.OnClickListener {

    private AuthInfo authInfo;
    private WeiboAuthListener authListener;
    private SsoHandler ssoHandler;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener authListener) {
        this.authInfo = authInfo;
        this.authListener = authListener;
    }

    @Override
    public void onClick(View view) {
        if (authListener == null) {
            return;
        }
        Context context = getContext();
        ssoHandler = new SsoHandler(context instanceof Activity ? (Activity) context : null, authInfo);
        ssoHandler.authorize(authListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
