/*
 * onCreate and onNewIntent pass WeChat's intent to the SDK, which calls back onReq or onResp on
 * this screen. A successful sign-in answer starts two chained GETs on the app's Volley queue, the
 * token exchange and then the profile read, the second built from the first's answer. Failures
 * along the way show a message and close the screen.
 */
package com.obdato.mumsay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserWeixinVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.WeChatApiHolder;
import com.obdato.mumsay.volley.RequestManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat hands its answer to LoginActivity's sign-in request to this screen (the SDK starts
 * &lt;package&gt;.wxapi.WXEntryActivity). The code is exchanged for an access token and the openid,
 * then the user's profile is read and left in UserSession, where LoginActivity.onResume picks it
 * up and logs in with it. WeChat's web API is at the setting (system property) mumsay.wechat.api.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Sent with the app id as the secret parameter of the token exchange.
     */
    static final String APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    /**
     * Paths are appended directly to this base, e.g. base + "sns/userinfo", so an override must
     * end with a slash.
     */
    static String apiUrl() {
        return System.getProperty("mumsay.wechat.api", "https://api.weixin.qq.com/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared API object is created here if nothing registered it earlier in this process,
        // since handleIntent needs it.
        if (WeChatApiHolder.api == null) {
            WeChatApiHolder.registerWeChat(this);
        }
        // When the SDK cannot handle the intent, the screen closes at once.
        if (!WeChatApiHolder.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when WeChat reuses this
        // screen instead of creating a new one.
        setIntent(intent);
        WeChatApiHolder.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth answer carries a code to exchange; cancelled, denied or other
        // answers close the screen without a message.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is exchanged by the authorization_code grant; Uri.Builder encodes each
            // query value.
            String url = Uri.parse(apiUrl() + "sns/oauth2/access_token").buildUpon()
                    .appendQueryParameter("appid", WeChatApiHolder.APP_ID)
                    .appendQueryParameter("secret", APP_SECRET)
                    .appendQueryParameter("code", ((SendAuth.Resp) resp).code)
                    .appendQueryParameter("grant_type", "authorization_code").build().toString();
            get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    onToken(response);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * The token answer must hold both access_token and openid; getString throws JSONException when
     * either is missing, which lands in the catch below.
     */
    void onToken(String response) {
        try {
            JSONObject token = new JSONObject(response);
            String url = Uri.parse(apiUrl() + "sns/userinfo").buildUpon()
                    .appendQueryParameter("access_token", token.getString("access_token"))
                    .appendQueryParameter("openid", token.getString("openid")).build().toString();
            get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The profile counts only when Gson gives an object with an openid; any other
                    // answer shows the failure message, and both branches close the screen.
                    UserWeixinVO user = new Gson().fromJson(response, UserWeixinVO.class);
                    if (user != null && user.getOpenid() != null) {
                        UserSession.getInstance().setUserWeixinVO(user);
                    } else {
                        ToastHelper.showToast(WXEntryActivity.this, "微信登录失败");
                    }
                    finish();
                }
            });
        } catch (JSONException e) {
            // an answer without a token is WeChat's error answer (errcode, errmsg)
            ToastHelper.showToast(this, "微信登录失败");
            finish();
        }
    }

    /**
     * Both steps share this GET: a network or HTTP error shows the failure message and closes the
     * screen, so callers supply only the success path.
     */
    private void get(String url, Response.Listener<String> listener) {
        RequestManager.getInstance().add(new StringRequest(url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastHelper.showToast(WXEntryActivity.this, "微信登录失败");
                finish();
            }
        }));
    }
}
