/*
 * Plain stand-in for WeChat's sign-in web API (not the app's backend; WeChat can't be had), served
 * by the same HTTP server: GET <base>sns/oauth2/access_token (appid, secret, code) answers an
 * access token and the openid from the setting (system property) mumsay.wechat.openid;
 * GET <base>sns/userinfo (access_token, openid) answers that account's profile, its nickname from
 * mumsay.wechat.nickname, sex 0 (unknown) and no picture. Answers are WeChat's bare JSON; a
 * missing param gets WeChat's error form {"errcode","errmsg"}. The app finds it through its
 * setting mumsay.wechat.api.
 */
package mumsay.backend;

import com.google.gson.JsonObject;
import mumsay.backend.BackendServer.Api;
import mumsay.backend.BackendServer.Raw;
import mumsay.backend.BackendServer.Req;

import java.util.Map;
import java.util.UUID;

final class WeChatApi {
    private static final String JSON = "application/json; charset=utf-8";

    private WeChatApi() {
    }

    static void register(Map<String, Api> r) {
        r.put("access_token", q -> {
            if (q.s("appid") == null || q.s("code") == null) return error(41008, "missing code");
            JsonObject o = new JsonObject();
            o.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("openid", openid());
            o.addProperty("scope", "snsapi_userinfo");
            return new Raw(o.toString(), JSON);
        });
        r.put("userinfo", (Req q) -> {
            if (q.s("access_token") == null || !openid().equals(q.s("openid"))) return error(40003, "invalid openid");
            JsonObject o = new JsonObject();
            o.addProperty("openid", openid());
            o.addProperty("nickname", System.getProperty("mumsay.wechat.nickname", "微信用户"));
            o.addProperty("sex", 0);
            o.addProperty("headimgurl", "");
            return new Raw(o.toString(), JSON);
        });
    }

    private static String openid() {
        return System.getProperty("mumsay.wechat.openid", "wx-openid-0001");
    }

    private static Raw error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return new Raw(o.toString(), JSON);
    }
}
