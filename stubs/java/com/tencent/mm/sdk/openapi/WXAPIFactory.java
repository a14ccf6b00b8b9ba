package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Stand-in for the WeChat SDK's factory; WeChat is not reached. The handle it makes reports WeChat
 * as installed unless the setting (system property) mumsay.wechat.installed is "false", and takes
 * each request once the app id is registered. A sign-in request is answered the way WeChat
 * answers it: the app's &lt;package&gt;.wxapi.WXEntryActivity is started, and handleIntent hands it
 * a SendAuth.Resp with a fresh one-time code and the request's state. Shares get no answer.
 */
public final class WXAPIFactory {

    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_TRANSACTION = "_wxapi_basereq_transaction";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String registeredAppId;

        StandInApi(Context context, String appId) {
            this.context = context;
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
            if (req == null || registeredAppId == null || !isWXAppInstalled()) {
                return false;
            }
            if (req instanceof SendAuth.Req && context != null) {
                String entry = context.getPackageName() + ".wxapi.WXEntryActivity";
                Intent answer = new Intent().setClassName(context.getPackageName(), entry)
                        .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                        .putExtra(EXTRA_TRANSACTION, req.transaction)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
