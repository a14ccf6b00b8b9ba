package com.obdato.mumsay.util;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The WeChat API handle shared by the WeChat login and share; registerWeChat must run before api
 * is used.
 */
public final class WeChatApiHolder {

    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";

    public static IWXAPI api;

    public static void registerWeChat(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }
}
