/*
 * Handles the authorization result from the Weibo SDK's sendRequest call in ShareDialog. On
 * completion it parses the returned bundle into an access token and saves it, so the next Weibo
 * share passes it to sendRequest, then shows the token in a toast. Cancel and exceptions do
 * nothing.
 */
package com.obdato.mumsay.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.obdato.mumsay.util.WeiboTokenStore;

final class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    WeiboAuthListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

	final ShareDialog shareDialog;

	@Override
	public final void onComplete(Bundle bundle) {
		com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
		WeiboTokenStore.saveToken(this.shareDialog.activity, accessToken);
		Toast.makeText(this.shareDialog.activity, "onAuthorizeComplete token = " + accessToken.getToken(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onCancel() {
        
	}

	@Override
	public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException error) {
        
	}
}
