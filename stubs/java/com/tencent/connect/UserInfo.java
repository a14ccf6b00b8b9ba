package com.tencent.connect;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ Open SDK's user-info request; QQ is not reached. It answers, on the main
 * thread, with the signed-in account's profile: the nickname from the setting (system property)
 * mumsay.qq.nickname, no gender, picture or city. Without a valid session it answers an error.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-1, "not signed in", "the QQ session is not valid"));
                }
            });
            return;
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", System.getProperty("mumsay.qq.nickname", "QQ用户"));
            answer.put("gender", "");
            answer.put("figureurl_qq_2", "");
            answer.put("city", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }
}
