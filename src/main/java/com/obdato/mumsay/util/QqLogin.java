/*
 * Starts a QQ login and keeps its results in static fields shared with QqAuthListener and
 * UserInfoListener. The chain runs login, then QqAuthListener.onComplete, then
 * UserInfoListener.onComplete, which passes the profile to callback.
 */
package com.obdato.mumsay.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.Tencent;

/**
 * qq登录管理类
 */
public final class QqLogin {
	static String openId = null;
	static String accessToken = null;
	static String expiresIn = null;
	static com.tencent.connect.UserInfo qqToken = null;

	// qq登录回调
	static QqLoginCallback callback;
	private static Context context;

	public static void login(final Activity context, Tencent mTencent, QqLoginCallback callback) {
		// Each call replaces the callback, so only the latest caller is notified.
		QqLogin.callback = callback;
		QqLogin.context = context.getApplicationContext();
		mTencent.login((Activity) context, "get_user_info,get_simple_userinfo,"
		+ "get_user_profile,get_app_friends,upload_photo,add_share,add_topic,"
		+ "list_album,upload_pic,add_album,set_user_face,get_vip_info,"
		+ "get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo", new QqAuthListener(mTencent));
	}

}
