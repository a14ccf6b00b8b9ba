package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's factory; WeChat is not reached. The handle it makes reports WeChat
 * as installed unless the setting (system property) mumsay.wechat.installed is "false", and takes
 * each request once the app id is registered. No answer comes back from WeChat.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(appId);
    }

    private static final class StandInApi implements IWXAPI {
        private String registeredAppId;

        StandInApi(String appId) {
            registeredAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return appId != null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return !"false".equals(System.getProperty("mumsay.wechat.installed"));
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return req != null && registeredAppId != null && isWXAppInstalled();
        }
    }
}
